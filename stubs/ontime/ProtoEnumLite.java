// Stand-in for protobuf-lite's Internal.EnumLite as shaded in Play services (renamed) (used by TriState.java); compile-only.
package ontime;

public interface ProtoEnumLite {
}
