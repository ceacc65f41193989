// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as shaded in Play services (renamed) (used by ConfigBuilder.java); compile-only.
package ontime;

public abstract class MessageBuilderBase<M, B> {
    protected MessageBuilderBase(M defaultInstance) {
    }
}
