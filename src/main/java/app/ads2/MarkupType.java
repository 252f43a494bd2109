/*
 * Kinds of ad markup, each carrying the lowercase string that toString returns.
 */
package app.ads2;

public enum MarkupType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");
    

    public final String value;

    private MarkupType(String str) {
        this.value = str;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
