// Stand-in for a Play services ads event listener (renamed) (used by PresenterAdapter.java); compile-only.
package ontime;

public interface AdEventListener {
    void onAdEvent();
}
