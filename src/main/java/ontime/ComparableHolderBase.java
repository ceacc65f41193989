/*
 * Raw-typed abstract subclass of AbstractComparableHolder that adds no members of its own.
 */
package ontime;

public abstract class ComparableHolderBase extends AbstractComparableHolder {
}
