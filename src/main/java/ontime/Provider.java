package ontime;

/**
 * A supplier of values.
 */
public interface Provider<T> {

    /**
     * Provides a value of type {@code T}
     *
     * @return value of type {@code T}
     */
    T get();
}
