/*
 * Exposes padding bounds, decorated child edges and index-based child lookup for a layout.
 */
package ontime;

import android.view.View;

public interface LayoutHelper {
  int getStartAfterPadding();

  int getDecoratedStart(View view);

  View getChildAt(int index);

  int getEndAfterPadding();

  int getDecoratedEnd(View view);
}
