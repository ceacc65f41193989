// Stand-in for protobuf-lite's RawMessageInfo as shaded in Play services (renamed) (used by CountWithTime.java, LongListMessage.java); compile-only.
package ontime;

public class RawMessageInfo {
    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
