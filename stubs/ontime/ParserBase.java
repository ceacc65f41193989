// Stand-in for protobuf-lite's AbstractParser as shaded in Play services (renamed) (used by CountWithTime.java, LongListMessage.java, LazyParser.java); compile-only.
package ontime;

public abstract class ParserBase<T> {
}
