package ontime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a class to its simple name.
 */
public final class ClassNameFunction extends Lambda implements Function1 {
    /**
     * Both ids map identically. The id only tells the two shared instances apart.
     */
    public final int id;

    /**
     * Simple-name mapper for default variant.
     */
    public static final ClassNameFunction classNameMapper = new ClassNameFunction(0);
    /**
     * Simple-name mapper alternate.
     */
    public static final ClassNameFunction classNameMapperAlt = new ClassNameFunction(1);

    /**
     * Constructs a ClassNameFunction instance seeded with a variant id.
     *
     * @param id variant id selecting one of the shared mappers
     */
    public ClassNameFunction(int id) {
        // An arity of one matches the single parameter of Function1.
        super(1);
        this.id = id;
    }

    /**
     * Returns the simple name of the given class.
     *
     * @param p1 the class to map
     * @return the class's simple name
     */
    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            case 0:
            case 1:
                return ClassNames.simpleName((Class) p1);
            default:
                // Ids other than 0 and 1 throw NullPointerException.
                throw null;
        }
    }
}
