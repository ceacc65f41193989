package ontime;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Task that obtains a value for the app's package through a reflected method, caches it per package
 * and stores it Base64-encoded in the message builder.
 */
public final class SignatureHashTask extends ReflectiveTask {
    public static KeyedCache<String> cache = new KeyedCache<>();
    public final Context context;

    public SignatureHashTask(TaskContext ctx, String name, String data, TaskCallback callback, int limit, Context context) {
        super(ctx, name, data, callback, limit, 29);
        this.context = context;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        MessageBuilder current = builder;
        // A built message must be copied before mutation so the copy already handed out stays
        // unchanged.
        if (current.isBuilt) {
            current.copyOnWrite();
            current.isBuilt = false;
        }
        Message.setField(current.instance, "E");

        // Double-checked locking per package makes the reflected method run once per package
        // across concurrent tasks. A null result is retried next time.
        AtomicReference<String> ref = cache.getOrCreate(context.getPackageName());
        if (ref.get() == null) {
            synchronized (ref) {
                if (ref.get() == null) {
                    ref.set((String) packageSignatureMethod.invoke(null, context));
                }
            }
        }

        String p = ref.get();
        // A null result keeps the "E" set above; the next run calls the method again.
        if (p == null) {
            return;
        }
        // This write locks the builder, unlike the first one, so it cannot interleave with another
        // locked write.
        synchronized (builder) {
            MessageBuilder locked = builder;
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            String encoded = Base64Utils.encode(p.getBytes(), true);
            if (locked.isBuilt) {
                locked.copyOnWrite();
                locked.isBuilt = false;
            }
            Message.setField(locked.instance, encoded);
        }
    }
}
