/*
 * Supplies the same fixed key on every call to get.
 */
package ontime;

public final class AppOpenAdKeyProvider implements ValueProvider {

    @Override
    public final Object get() {
        return "app_open_ad";
    }
}
