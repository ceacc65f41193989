/*
 * Reflective signal task that turns an EventTimer's elapsed reading into a long and writes it into
 * the message under construction.
 */
package ontime;

import java.lang.reflect.InvocationTargetException;

public final class LongFieldSetter extends ReflectiveSignalTask {
    public final EventTimer callback;
    public long lastValue;

    public LongFieldSetter(SignalCollector collector, String str, String str2, SignalsBuilder signalsBuilder, int i, EventTimer timer) {
        super(collector, str, str2, signalsBuilder, i, 53);
        this.callback = timer;
        if (timer != null) {
            // The elapsed time is captured once, at construction. With a null timer, lastValue
            // stays 0 and process does nothing.
            this.lastValue = timer.elapsed();
        }
    }

    @Override
    public final void process() throws IllegalAccessException, InvocationTargetException {
        if (this.callback != null) {
            MessageBuilder messageBuilder = this.builder;
            // Calls the stored method statically with lastValue and unboxes its result. A null
            // return throws a NullPointerException here.
            long longValue = (Long) this.method.invoke(null, this.lastValue);
            // When the builder is already marked built, it calls copyOnWrite and clears the flag
            // before setValue writes into instance.
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            Message.setValue(messageBuilder.instance, longValue);
        }
    }
}
