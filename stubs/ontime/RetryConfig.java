// Stand-in for a Play services retry config (renamed) (used by BackoffConfig.java); compile-only.
package ontime;

public class RetryConfig {
}
