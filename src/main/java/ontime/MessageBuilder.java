package ontime;

public final class MessageBuilder extends ProtoBuilderBase<Message, MessageBuilder> {

	public MessageBuilder(ProtoContext ctx) {
		super(Message.getDefaultInstance());
	}

	public final MessageBuilder addItem(MessageItem value) {
		// A built message is copied before it is changed.
		if (isBuilt) {
			copyOnWrite();
			// Clearing the flag means later adds reuse this copy instead of copying again.
			isBuilt = false;
		}
		Message.appendItem(instance, value);
		return this;
	}
}
