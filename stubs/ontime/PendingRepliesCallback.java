// Stand-in for the pending-replies dispatcher of androidx.core's FontsContractCompat.getFontSync (used by TypefaceCompat.java); compile-only.
package ontime;

import java.util.ArrayList;

import androidx.core.provider.SelfDestructiveThread.ReplyCallback;

public final class PendingRepliesCallback implements ReplyCallback<FontResult> {
    private final String key;

    public PendingRepliesCallback(String key) {
        this.key = key;
    }

    @Override
    public void onReply(FontResult result) {
        ArrayList<ReplyCallback<FontResult>> replies;
        synchronized (FontCache.lock) {
            replies = FontCache.pendingReplies.remove(key);
        }
        if (replies != null) {
            for (ReplyCallback<FontResult> reply : replies) {
                reply.onReply(result);
            }
        }
    }
}
