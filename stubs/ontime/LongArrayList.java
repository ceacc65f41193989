// Stand-in for protobuf-lite's LongArrayList as shaded in Play services (renamed) (used by LongListMessage.java); compile-only.
package ontime;

public abstract class LongArrayList implements LongList {
    public static LongArrayList EMPTY;
    public long[] array;

    public abstract void ensureIndexInRange(int index);
}
