// Stand-in for an obfuscated Play services ads internal (a remote interface) (used by DelegatingService.java, ks2.java); compile-only.
package ontime;

import android.os.RemoteException;

public interface ij4 {
    String y() throws RemoteException;
}
