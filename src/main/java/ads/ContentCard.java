/*
 * Builds a home-fragment card that adds a content_card parameter and keeps a restore callback.
 */
package ads;

public final class ContentCard extends HomeFragment {
    public final ClipboardRestoreTask callback;

    public ContentCard(String title, String action, ClipboardRestoreTask callback) {
        super(title, action, "mm");
        this.params.put("content_card", "n2e");
        this.callback = callback;
    }
}
