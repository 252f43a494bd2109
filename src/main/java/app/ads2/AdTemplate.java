package app.ads2;

/**
 * The HTML template an ad is rendered from.
 */
public final class AdTemplate {
    /**
     * Kept exactly as given and final, so a new template needs a new AdTemplate.
     */
    public final String html;

    public AdTemplate(String html) {
        this.html = html;
    }
}
