/*
 * A single action with no arguments, invoked through run.
 */
package callbacks;

public interface ActionRunnable {
    void run();
}
