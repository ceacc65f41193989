/*
 * Protobuf-lite style message that holds an optional int, tracked by a presence bit, and a
 * repeated list of longs. Static setters change a given instance directly. The list starts as the
 * shared empty list and is replaced by a mutable copy before elements are added. dynamicMethod
 * serves the base class's requests by mapped code, returning a new instance, a builder, message
 * info, the default instance, a lazily created shared parser, a status byte or null.
 */
package ontime;

import java.util.List;

public final class LongListMessage extends GeneratedMessageBase<LongListMessage, LongListMessageBuilder> {
    private static final LongListMessage DEFAULT_INSTANCE;
    private static volatile ParserBase<LongListMessage> PARSER;
    private int bitField0_;
    private int intValue_;
    private LongList longs_ = LongArrayList.EMPTY;
    
    static {
        // The default instance is created and registered when the class loads, before any builder
        // or parser needs it.
        GeneratedMessageBase.registerDefaultInstance(LongListMessage.class, DEFAULT_INSTANCE = new LongListMessage());
    }
    
    public static void setIntValue(final LongListMessage message, final int intValue) {
        // Bit 0 of bitField0_ records that the value was set, so hasIntValue reports true even
        // after setting 0.
        message.bitField0_ |= 0x1;
        message.intValue_ = intValue;
    }
    
    public static void addAllLongs(final LongListMessage message, final Iterable iterable) {
        final LongList longs = message.longs_;
        // A list that is not mutable, such as the shared EMPTY list, is swapped for a mutable copy
        // first, so adding never changes a list that other messages share.
        if (!((ProtobufListBase)longs).isMutable) {
            message.longs_ = GeneratedMessageBase.mutableCopy(longs);
        }
        ListHelper.addAll(iterable, message.longs_);
    }
    
    public static LongListMessageBuilder newBuilder() {
        return (LongListMessageBuilder)LongListMessage.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static LongListMessage getDefaultInstance() {
        return LongListMessage.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final int method, final Object arg0, final Object arg1) {
        // The requested method is translated through ModeSwitchMap.stateMap using a 1-based index;
        // mapped values outside 1 to 7 throw UnsupportedOperationException.
        switch (ModeSwitchMap.stateMap[method - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte)1;
            }
            case 5: {
                // Double-checked locking on the volatile PARSER field creates one parser and
                // publishes it to all threads.
                ParserBase<LongListMessage> parser = LongListMessage.PARSER;
                if (parser == null) {
                    synchronized (LongListMessage.class) {
                        parser = LongListMessage.PARSER;
                        if (parser == null) {
                            parser = new LazyParser<LongListMessage>(LongListMessage.DEFAULT_INSTANCE);
                            LongListMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return LongListMessage.DEFAULT_INSTANCE;
            }
            case 3: {
                final String s = "";
                return new RawMessageInfo(LongListMessage.DEFAULT_INSTANCE, s, new Object[] { s, s, s });
            }
            case 2: {
                return new LongListMessageBuilder(null);
            }
            case 1: {
                return new LongListMessage();
            }
        }
    }
    
    public final long getLongs(final int index) {
        final LongArrayList longs = (LongArrayList)this.longs_;
        // The index is checked against the list before the backing array is read directly.
        longs.ensureIndexInRange(index);
        return longs.array[index];
    }
    
    public final boolean hasIntValue() {
        return (this.bitField0_ & 0x1) != 0x0;
    }
    
    public final int getIntValue() {
        return this.intValue_;
    }
    
    public final int getLongsCount() {
        return ((LongArrayList)this.longs_).size();
    }
    
    public final List<Long> getLongsList() {
        // Returns the stored list object itself.
        return this.longs_;
    }
}
