// Stand-in for kotlin-reflect's DeclarationDescriptor (used by NegatedPredicate.java); compile-only.
package ontime;

public interface Descriptor {
}
