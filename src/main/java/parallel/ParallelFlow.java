package parallel;

/**
 * The parallel flow that FlowFactory hands out once its arguments check out; it keeps nothing.
 */
public final class ParallelFlow {
}
