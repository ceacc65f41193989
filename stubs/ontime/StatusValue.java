// Stand-in for a status marker interface (renamed) (used by ActiveStatus.java); compile-only.
package ontime;

public interface StatusValue {
}
