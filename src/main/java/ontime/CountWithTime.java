/*
 * Message holding an int count and a long timestamp, each with its own presence bit in bitField0:
 * 1 for count, 2 for timestamp. The static setters change the given instance in place, writing the
 * field and setting its bit. hasCount and hasTimestamp test those bits, so a field explicitly set
 * to 0 still reports as present. dynamicMethod serves requests for a new instance, a builder,
 * message info, the default instance and the parser, picking the case through ModeSwitchMap.
 */
package ontime;

public final class CountWithTime extends GeneratedMessageBase<CountWithTime, CountWithTimeBuilder> {

    private static volatile ParserBase<CountWithTime> PARSER;

    private static final CountWithTime DEFAULT_INSTANCE;

    private int bitField0;

    private int count;

    private long timestamp;

    static {
        CountWithTime instance = new CountWithTime();
        GeneratedMessageBase.registerDefaultInstance(CountWithTime.class, instance);
        DEFAULT_INSTANCE = instance;
    }

    public static void setCount(CountWithTime proto, int count) {
        proto.count = count;
        // Example: on a fresh instance bitField0 goes from 0 to 1 here, and becomes 3 once
        // setTimestamp also runs.
        proto.bitField0 |= 1;
    }

    public static void setTimestamp(CountWithTime proto, long timestamp) {
        proto.timestamp = timestamp;
        proto.bitField0 |= 2;
    }

    public static CountWithTimeBuilder newBuilder() {
        return (CountWithTimeBuilder) CountWithTime.DEFAULT_INSTANCE.createBuilder();
    }

    public static CountWithTime getDefaultInstance() {
        return CountWithTime.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // methodToInvoke is one-based, so a value of 4 reads stateMap[3]. ModeSwitchMap sets that
        // slot to 1, which creates a new empty message. Any number whose slot was left at 0 falls
        // to default and throws.
        switch (ModeSwitchMap.stateMap[methodToInvoke - 1]) {
            case 1:
                return new CountWithTime();
            case 2:
                return new CountWithTimeBuilder(null);
            case 3:
                Object[] objectsInfo = new Object[]{"", "", ""};
                return new RawMessageInfo(CountWithTime.DEFAULT_INSTANCE, "", objectsInfo);
            case 4:
                return CountWithTime.DEFAULT_INSTANCE;
            case 5:
                // PARSER is volatile and checked again under the class lock, so only one
                // LazyParser is ever published even when several threads race here.
                ParserBase<CountWithTime> local = CountWithTime.PARSER;
                if (local == null) {
                    synchronized (CountWithTime.class) {
                        local = CountWithTime.PARSER;
                        if (local == null) {
                            local = new LazyParser<>(CountWithTime.DEFAULT_INSTANCE);
                            CountWithTime.PARSER = local;
                        }
                    }
                }
                return local;
            case 6:
                // Both fixed answers, 1 here and null below, are returned without reading arg0 or
                // arg1.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
