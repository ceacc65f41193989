// Stand-in for a Play services remote interface (renamed) (used by BinderStub.java); compile-only.
package ontime;

public interface RemoteInterface {
}
