// Stand-in for an obfuscated Play services Phenotype flag source (used by DoubleFlag.java, ir4.java); compile-only.
package ontime;

public class nr4 {
}
