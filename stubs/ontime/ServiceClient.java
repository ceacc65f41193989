// Stand-in for a Play services client type (renamed) (used by ListLoadingCallable.java); compile-only.
package ontime;

public class ServiceClient {
}
