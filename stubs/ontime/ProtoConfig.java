// Stand-in for a generated protobuf-lite message as shaded in Play services (renamed) (used by ProtoBuilder.java); compile-only.
package ontime;

public class ProtoConfig {
    public static ProtoConfig getDefaultInstance() {
        throw new UnsupportedOperationException();
    }
}
