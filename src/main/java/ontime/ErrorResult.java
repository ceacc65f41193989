package ontime;

public final class ErrorResult extends BaseResult {
    /**
     * The error text is null-checked but not kept. The result always carries false.
     */
    public ErrorResult(String error) {
        Intrinsics.e(error, "error");
        super(false, null);
    }
}
