/*
 * Typed flag whose raw stored value is converted to a Double, logging and returning null when that
 * is not possible.
 */
package ontime;

import android.util.Log;

public final class DoubleFlag extends ir4<Double> {
    public DoubleFlag(nr4 flagSource, String str, Double d) {
        super(flagSource, str, d, true, null);
    }

    @Override
    public final Double a(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            return Double.valueOf(((Float) obj).doubleValue());
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf(Double.parseDouble((String) obj));
            } catch (NumberFormatException ignored) {
            }
        }
        String flagName = c();
        String valueOf = String.valueOf(obj);
        // Logs under the PhenotypeFlag tag with the flag name and the rejected value, then returns
        // null instead of throwing.
        Log.e("PhenotypeFlag", n80.K(valueOf.length() + n80.b(flagName, 27), "Invalid double value for ", flagName, ": ", valueOf));
        return null;
    }
}
