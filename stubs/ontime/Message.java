// Stand-in for a generated protobuf-lite message as shaded in Play services (renamed), the message MessageBuilder builds (used by MessageBuilder.java, LongFieldSetter.java, SignatureHashTask.java); compile-only.
package ontime;

public class Message {
    public static Message getDefaultInstance() {
        throw new UnsupportedOperationException();
    }

    public static void appendItem(Message message, MessageItem item) {
    }

    public static void setValue(Message message, long value) {
    }

    public static void setField(Message message, String value) {
    }
}
