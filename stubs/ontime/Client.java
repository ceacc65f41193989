// Stand-in for a Play services client type (renamed) (used by ReaderWriterPair.java, ServiceBundle.java); compile-only.
package ontime;

public class Client {
}
