/*
 * Pairs a retry configuration with the default backoff sink and a retry limit of
 * Integer.MAX_VALUE.
 */
package ontime;

public final class BackoffConfig {
    public final BackoffSink sink;
    public final int maxRetries;
    public final RetryConfig config;

    public BackoffConfig(RetryConfig config) {
        BackoffSink defaultSink = DefaultBackoffSink.INSTANCE;
        this.config = config;
        this.sink = defaultSink;
        this.maxRetries = Integer.MAX_VALUE;
    }
}
