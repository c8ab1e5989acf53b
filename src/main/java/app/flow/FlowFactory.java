package app.flow;

import app.api.Objects2;

import parallel.ParallelFlow;

import org.reactivestreams.Publisher;

public abstract class FlowFactory {
    // Validates the arguments; the returned flow does not keep them.
    public static ParallelFlow create(final Publisher source, int parallelism, int prefetch) {
        // The checks run in order, so a null source is reported before any bad count.
        Objects2.requireNonNull(source, "source");
        Objects2.verifyPositive(parallelism, "parallelism");
        Objects2.verifyPositive(prefetch, "prefetch");
        return new ParallelFlow();
    }
}
