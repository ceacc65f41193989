// Stand-in for protobuf-lite's GeneratedMessageLite.DefaultInstanceBasedParser as shaded in Play services (renamed) (used by CountWithTime.java, LongListMessage.java); compile-only.
package ontime;

public class LazyParser<T> extends ParserBase<T> {
    public LazyParser(T defaultInstance) {
    }
}
