// Stand-in for a generated protobuf-lite message as shaded in Play services (renamed) (used by ConfigBuilder.java); compile-only.
package ontime;

public class ConfigMessage {
    public static ConfigMessage getDefaultInstance() {
        throw new UnsupportedOperationException();
    }
}
