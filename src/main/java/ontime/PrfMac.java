package ontime;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Produces tags of a fixed size tagSize by asking prf for tagSize bytes over the input.
 */
public final class PrfMac implements Mac {

    public final Prf wrappedPrf;

    public final int tagSize;

    public PrfMac(Prf prf, int tagSize) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        this.wrappedPrf = prf;
        this.tagSize = tagSize;
        // Sizes below 10 bytes are rejected before prf is touched.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // Fails early if no tag of this size can be computed.
        prf.compute(new byte[0], tagSize);
    }

    @Override
    public final byte[] computeMac(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Every call requests exactly tagSize bytes, the size checked in the constructor.
        return this.wrappedPrf.compute(data, this.tagSize);
    }
}
