// Stand-in for a Play services default backoff sink (renamed) (used by BackoffConfig.java); compile-only.
package ontime;

public final class DefaultBackoffSink implements BackoffSink {
    public static final DefaultBackoffSink INSTANCE = new DefaultBackoffSink();
}
