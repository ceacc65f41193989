// Stand-in for CountWithTime's protobuf-lite builder (renamed) (used by CountWithTime.java); compile-only.
package ontime;

public class CountWithTimeBuilder {
    public CountWithTimeBuilder(Object unused) {
    }
}
