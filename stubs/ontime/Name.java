// Stand-in for kotlin-reflect's Name (used by SubpackageArrayProvider.kt); compile-only.
package ontime;

public final class Name {
}
