// Stand-in for a Play services ads web view interface (renamed) (used by CustomCloseHandler.java); compile-only.
package ontime;

public interface AdWebView {
    void setCustomClose(boolean customClose);
}
