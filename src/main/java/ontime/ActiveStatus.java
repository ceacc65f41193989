package ontime;

/**
 * Status marker whose string form is "Active".
 */
public final class ActiveStatus implements StatusValue {

    /**
     * This is the one shared instance; the class holds no state, so a single instance suffices.
     */
    public static final ActiveStatus instance = new ActiveStatus();

    @Override
    public String toString() {
        return "Active";
    }
}
