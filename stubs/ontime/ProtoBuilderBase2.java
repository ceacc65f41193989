// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as shaded in Play services (renamed) (used by ProtoBuilder.java); compile-only.
package ontime;

public abstract class ProtoBuilderBase2<M, B> {
    protected ProtoBuilderBase2(M defaultInstance) {
    }
}
