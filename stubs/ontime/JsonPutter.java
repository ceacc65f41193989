// Stand-in for a Play services ads JSON putter interface (renamed) (used by AttestationTokenPutter.java); compile-only.
package ontime;

public interface JsonPutter {
    void put(Object obj);
}
