package app.ads2;

/**
 * A parsed dismiss command: the url to open (empty when none) and whether to dismiss, null when
 * the command did not say.
 */
public final class DismissResult {
    public final String url;
    /**
     * Boxed so that null can mean the command gave no answer; unboxing null throws.
     */
    public final Boolean shouldDismiss;

    public DismissResult(String url, Boolean shouldDismiss) {
        this.url = url;
        this.shouldDismiss = shouldDismiss;
    }
}
