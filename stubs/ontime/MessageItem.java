// Stand-in for a protobuf-lite builder argument/item type as shaded in Play services (renamed) (used by MessageBuilder.java); compile-only.
package ontime;

public class MessageItem {
}
