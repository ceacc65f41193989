// Stand-in for the runnable of androidx.core's SelfDestructiveThread.postAndReply (used by TypefaceCompat.java); compile-only.
package ontime;

import android.os.Handler;

public final class PostAndReplyTask implements Runnable {
    private final FontLoadTask task;
    private final Handler callingHandler;
    private final PendingRepliesCallback reply;

    /**
     * Ignores the worker; in androidx.core this runnable belongs to
     * SelfDestructiveThread.postAndReply.
     */
    public PostAndReplyTask(FontFetchWorker worker, FontLoadTask task, Handler callingHandler, PendingRepliesCallback reply) {
        this.task = task;
        this.callingHandler = callingHandler;
        this.reply = reply;
    }

    @Override
    public void run() {
        FontResult result;
        try {
            result = task.call();
        } catch (RuntimeException e) {
            result = null;
        }
        final FontResult reported = result;
        callingHandler.post(() -> reply.onReply(reported));
    }
}
