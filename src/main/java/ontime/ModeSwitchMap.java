/*
 * Builds a lookup table from ProtoMethod ordinals to the case numbers of
 * CountWithTime.dynamicMethod's switch, sized to the enum. Ordinals 3, 4, 2, 5, 6, 0 and 1 map to
 * cases 1 through 7 in that order. Any other slot stays 0 and reaches the switch's default.
 */
package ontime;

public abstract class ModeSwitchMap {

    public static final int[] stateMap;

    static {
        int[] map = new int[ProtoMethod.values().length];
        stateMap = map;

        try {
            // Each assignment sits in its own try, so an error in one does not skip the rest.
            map[3] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            stateMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            stateMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            stateMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            stateMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            stateMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
            ;
        }

    }
}
