// Stand-in for kotlin-reflect's NotNullLazyValue (used by LazyAnnotationDescriptor.java); compile-only.
package ontime;

import kotlin.Lazy;

public interface LazyValue<T> extends Lazy<T> {
}
