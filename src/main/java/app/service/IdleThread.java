/*
 * Thread that drops to the lowest priority and then blocks on its own monitor until it is
 * interrupted.
 */
package app.service;

public final class IdleThread extends Thread {

    public IdleThread(ThreadGroup threadGroup, String name) {


        super(threadGroup, name);
    }

    @Override
    public final void run() {

        // 19 is Android's lowest thread priority.
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // Parks the thread until it is interrupted
                while (true) {
                    // The loop absorbs spurious wakeups, so an interrupt is the only thing that
                    // ends the thread.
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }

    }
}
