/*
 * Result callback that also exposes title, text, icon id and URL.
 */
package ads;

public interface AdDetails extends ResultCallback {
    String getTitle();

    String getText();

    int getIconId();

    String getUrl();
}
