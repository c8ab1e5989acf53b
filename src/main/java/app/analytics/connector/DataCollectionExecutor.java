package app.analytics.connector;

import java.util.concurrent.Executor;

/**
 * Runs the data-collection handler on the thread that publishes the change.
 */
public final class DataCollectionExecutor implements Executor {
    public static final DataCollectionExecutor INSTANCE = new DataCollectionExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
