// Stand-in for a Play services backoff sink interface (renamed) (used by BackoffConfig.java, DefaultBackoffSink.java); compile-only.
package ontime;

public interface BackoffSink {
}
