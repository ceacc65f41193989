// Stand-in for an obfuscated Play services internal (Tink's EngineFactory, shaded) (used by CipherThreadLocal.java); compile-only.
package ontime;

import java.security.GeneralSecurityException;

public abstract class as3 {
    public static as3 e;

    public abstract Object a(String algorithm) throws GeneralSecurityException;
}
