// Stand-in for a Play services writer factory interface (renamed) (used by ReaderWriterPair.java); compile-only.
package ontime;

public interface WriterFactory<C, W> {
}
