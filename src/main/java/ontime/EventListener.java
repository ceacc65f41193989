/*
 * Callback interface that receives a named event with its Bundle of parameters.
 */
package ontime;

import android.os.Bundle;

public interface EventListener{
    void onEvent(String name, Bundle params);
}
