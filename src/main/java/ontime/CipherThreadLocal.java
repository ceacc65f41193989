/*
 * Gives each thread its own AES/CTR cipher, since a Cipher instance must not be shared between
 * threads.
 */
package ontime;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal<Cipher> {
    @Override
    public final Cipher initialValue() {
        try {
            // A lookup failure is rethrown unchecked, so get() throws instead of returning null.
            return (Cipher) as3.e.a("AES/CTR/NOPADDING");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
