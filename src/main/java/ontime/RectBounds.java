/*
 * BoundsBase subclass constructed from an owner and an android Rect.
 */
package ontime;

import android.graphics.Rect;

public class RectBounds extends BoundsBase{
    public RectBounds(BoundsOwner owner, Rect original){
    }
}
