package ontime;

public final class NegatedPredicate extends KotlinLambda implements SingleArgFunction<Descriptor, Boolean> {
    public static final NegatedPredicate instance = new NegatedPredicate();

    @Override
    public Object invoke(Object value) {
        Descriptor it = (Descriptor) value;
        KotlinIntrinsics.requireParam(it, "it");
        // Returns true for members that are not fake. A descriptor that isn't a MemberModel throws
        // ClassCastException.
        return !((MemberModel) it).isFake();
    }

    public NegatedPredicate() {
        super(1);
    }
}
