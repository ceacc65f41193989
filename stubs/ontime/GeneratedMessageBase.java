// Stand-in for protobuf-lite's GeneratedMessageLite as shaded in Play services (renamed) (used by CountWithTime.java, LongListMessage.java); compile-only.
package ontime;

public abstract class GeneratedMessageBase<M, B> {
    public static <T> void registerDefaultInstance(Class<T> type, T defaultInstance) {
    }

    protected static LongList mutableCopy(LongList list) {
        throw new UnsupportedOperationException();
    }

    protected abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    protected final Object createBuilder() {
        throw new UnsupportedOperationException();
    }
}
