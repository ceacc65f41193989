// Stand-in for protobuf-lite's AbstractMessageLite.Builder.addAll as shaded in Play services (renamed) (used by LongListMessage.java); compile-only.
package ontime;

import java.util.List;

public final class ListHelper {
    public static void addAll(Iterable<?> values, List<?> list) {
    }
}
