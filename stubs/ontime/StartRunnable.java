// Stand-in for a Play services start task (renamed) (used by ExecutorHolder.java); compile-only.
package ontime;

public class StartRunnable implements Runnable {
    public StartRunnable(ExecutorHolder holder) {
    }

    @Override
    public void run() {
    }
}
