// Stand-in for protobuf-lite's AbstractProtobufList as shaded in Play services (renamed) (used by LongListMessage.java); compile-only.
package ontime;

public abstract class ProtobufListBase {
    public boolean isMutable;
}
