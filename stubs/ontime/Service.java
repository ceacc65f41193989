// Stand-in for a Play services service type (renamed) (used by ResultProvider.java); compile-only.
package ontime;

public class Service {
}
