// Stand-in for Material's ClearTextEndIconDelegate icon toggle (used by EditTextFocusListener.java); compile-only.
package ontime;

public interface ValidationCallback {
    void updateVisibility(boolean visible);
}
