// Stand-in for a Play services ads signal-collection (gass) internal (renamed) (used by LongFieldSetter.java); compile-only.
package ontime;

public class SignalCollector {
}
