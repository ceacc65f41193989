// Stand-in for the type of u63.d, which the source does not name (an obfuscated Play services ads internal) (used by AdLoader.java); compile-only.
package ontime;

public class RequestDetails {
    public qg4 x;
}
