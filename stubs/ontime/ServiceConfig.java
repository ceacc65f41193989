// Stand-in for a Play services config type (renamed) (used by ExecutorHolder.java); compile-only.
package ontime;

public class ServiceConfig {
}
