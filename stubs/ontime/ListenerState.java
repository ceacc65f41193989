// Stand-in for the type of ms2.b, which the source does not name (an obfuscated Play services ads internal) (used by DelegatingService.java); compile-only.
package ontime;

import java.util.concurrent.atomic.AtomicReference;

public class ListenerState {
    public AtomicReference<ai4> f;
}
