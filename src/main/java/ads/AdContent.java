/*
 * Result callback that also exposes a title and a description.
 */
package ads;

public interface AdContent extends ResultCallback {
    String getDescription();

    String getTitle();
}
