// Stand-in for a kotlin-reflect member descriptor with a fake-override flag (used by NegatedPredicate.java); compile-only.
package ontime;

public interface MemberModel {
    boolean isFake();
}
