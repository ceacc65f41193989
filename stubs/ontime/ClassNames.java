// Stand-in for a kotlin-reflect class-name helper (used by ClassNameFunction.java); compile-only.
package ontime;

public final class ClassNames {
    public static String simpleName(Class<?> type) {
        return type.getSimpleName();
    }
}
