/*
 * One-shot broadcast receiver for API 24 and above. On any broadcast it refreshes each app in
 * RegisteredApp.INSTANCES while holding RegisteredApp.LOCK, then unregisters itself from the
 * context it was built with.
 */
package ontime;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

@TargetApi(24)
public class RefreshReceiver extends BroadcastReceiver
{
    public static AtomicReference<RefreshReceiver> pendingReceiver;
    public final Context context;
    
    static {
        pendingReceiver = new AtomicReference<RefreshReceiver>();
    }
    
    public RefreshReceiver(final Context context) {
        this.context = context;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        synchronized (RegisteredApp.LOCK) {
            for (RegisteredApp app : RegisteredApp.INSTANCES.values()) {
                app.refresh();
            }
        }
        // Unregistering uses the stored context, so the receiver must have been registered on it;
        // otherwise unregisterReceiver throws IllegalArgumentException.
        this.context.unregisterReceiver(this);
    }
}
