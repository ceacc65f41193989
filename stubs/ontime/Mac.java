// Stand-in for a Play services internal, Tink's Mac shaded (used by PrfMac.java); compile-only.
package ontime;

import java.security.GeneralSecurityException;

public interface Mac {
    byte[] computeMac(byte[] data) throws GeneralSecurityException;
}
