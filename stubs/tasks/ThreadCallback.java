// Stands in for the adjoe SDK's thread callback type (not served here), under the name the app's
// copies of its code use.
package tasks;

public interface ThreadCallback {
}
