// Stand-in for the Toasty library (com.github.GrenderG:Toasty, not served): plain Android toasts for
// the error and success messages; with queueing off, a new toast replaces the one showing.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private static Toast lastToast;

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    private static Toast make(Context context, CharSequence message, int duration) {
        if (!Config.allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, message, duration);
        return lastToast;
    }

    public static final class Config {
        private static boolean allowQueue = true;
        private boolean queue = true;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config allowQueue(boolean allowQueue) {
            queue = allowQueue;
            return this;
        }

        public void apply() {
            Config.allowQueue = queue;
        }
    }
}
