// Stand-in for a Play services reader factory interface (renamed) (used by ReaderWriterPair.java); compile-only.
package ontime;

public interface ReaderFactory<C, R> {
}
