// Stand-in for LongListMessage's protobuf-lite builder (renamed) (used by LongListMessage.java); compile-only.
package ontime;

public class LongListMessageBuilder {
    public LongListMessageBuilder(Object unused) {
    }
}
