// Stand-in for a Play services settings type (renamed) (used by ServiceBundle.java); compile-only.
package ontime;

public class Settings {
}
