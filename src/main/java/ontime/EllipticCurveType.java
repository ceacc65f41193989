package ontime;

/**
 * NIST elliptic curve types.
 */
public enum EllipticCurveType {

    /**
     * Declaration order fixes ordinal(), so reordering the constants changes those values.
     */
    NIST_P256,

    NIST_P384,

    NIST_P521;

    EllipticCurveType() {
    }
}
