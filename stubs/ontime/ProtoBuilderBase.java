// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as shaded in Play services (renamed) (used by MessageBuilder.java, SettingsBuilder.java, ProtoBuilder.java, LongFieldSetter.java, SignatureHashTask.java); compile-only.
package ontime;

public abstract class ProtoBuilderBase<M, B> {
    protected M instance;
    protected boolean isBuilt;

    protected ProtoBuilderBase(M defaultInstance) {
    }

    protected void copyOnWrite() {
    }
}
