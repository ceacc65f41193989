// Stand-in for protobuf-lite's Internal.LongList as shaded in Play services (renamed) (used by LongListMessage.java); compile-only.
package ontime;

import java.util.List;

public interface LongList extends List<Long> {
}
