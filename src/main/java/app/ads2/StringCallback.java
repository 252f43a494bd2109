/*
 * Callback interface that receives a single string result.
 */
package app.ads2;

public interface StringCallback {
    void onResult(String value);
}
