// Stand-in for kotlin-reflect's LockBasedStorageManager (used by LazyAnnotationDescriptor.java); compile-only.
package ontime;

import kotlin.jvm.functions.Function0;

public abstract class LockBasedStorage implements StorageManager {
    public abstract <T> LazyValue<T> createLazyValue(Function0<? extends T> computable);
}
