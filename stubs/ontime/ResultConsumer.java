// Stand-in for a Play services ads consumer interface (renamed) (used by AppIndexingConsumer.java); compile-only.
package ontime;

public interface ResultConsumer {
    void accept(Object obj);
}
