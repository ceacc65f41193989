// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper and its Callback (used by DatabaseCorruptionHandler.java); compile-only.
package ontime;

public abstract class OpenHelper {
    public abstract static class Callback {
        public abstract void deleteFile(String path);
    }
}
