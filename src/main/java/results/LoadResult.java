package results;

/**
 * How an SDK start ended: code 0 when the config was loaded, 2 when offline, 3 when the server
 * failed; the exception says why it failed.
 */
public final class LoadResult {
    /**
     * Only codes 0, 2 and 3 are named.
     */
    public final int code;
    public final Exception exception;

    public LoadResult(int code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }
}
