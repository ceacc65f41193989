// Stand-in for a Play services ads Dagger view module (renamed) (used by ViewProvider.java); compile-only.
package ontime;

import android.view.View;

public class ViewModule {
    public View view;
}
