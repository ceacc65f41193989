// Stand-in for a Play services remote-call writer interface (renamed) (used by PayloadWriter.java); compile-only.
package ontime;

import android.os.RemoteException;

public interface Writer {
    void write(Object request) throws RemoteException;
}
