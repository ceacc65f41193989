// Stand-in for a generated protobuf-lite message as shaded in Play services (renamed) (used by SettingsBuilder.java); compile-only.
package ontime;

public class SettingsMessage {
    public static SettingsMessage getDefaultInstance() {
        throw new UnsupportedOperationException();
    }
}
