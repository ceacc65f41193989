// Stand-in for an obfuscated Play services internal (Tink's Mac, shaded) (used by ls3.java); compile-only.
package ontime;

import java.security.GeneralSecurityException;

public interface mj3 {
    byte[] a(byte[] data) throws GeneralSecurityException;
}
