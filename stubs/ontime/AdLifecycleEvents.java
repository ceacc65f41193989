// Stand-in for a Play services ads event listener set (renamed) (used by PresenterAdapter.java); compile-only.
package ontime;

public class AdLifecycleEvents {
}
