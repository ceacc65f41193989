// Stand-in for the callback reply of androidx.core's FontsContractCompat.getFontSync (used by TypefaceCompat.java); compile-only.
package ontime;

import android.os.Handler;

import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.core.provider.SelfDestructiveThread.ReplyCallback;

public final class CallbackReply implements ReplyCallback<FontResult> {
    private final FontCallback callback;
    private final Handler handler;

    public CallbackReply(FontCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onReply(FontResult result) {
        // A null result throws here, while androidx.core reports FAIL_REASON_FONT_NOT_FOUND.
        if (result.status == 0) {
            callback.callbackSuccessAsync(result.typeface, handler);
        } else {
            callback.callbackFailAsync(result.status, handler);
        }
    }
}
