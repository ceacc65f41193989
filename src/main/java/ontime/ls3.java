package ontime;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Produces tags of a fixed size b by asking prf for b bytes over the input.
 */
public final class ls3 implements mj3 {

    public final im3 a;

    public final int b;

    public ls3(im3 prf, int tagSize) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        this.a = prf;
        this.b = tagSize;
        // Sizes below 10 bytes are rejected before prf is touched.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // Fails early if no tag of this size can be computed.
        prf.a(new byte[0], tagSize);
    }

    @Override
    public final byte[] a(byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Every call requests exactly tagSize bytes, the size checked in the constructor.
        return this.a.a(bArr, this.b);
    }
}
