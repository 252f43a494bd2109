/*
 * Wraps one SdkConfig in a final public field that is fixed at construction.
 */
package app.ads2;

public class ConfigHolder {
    public final SdkConfig settings;

    public ConfigHolder(SdkConfig settings) {
        this.settings = settings;
    }
}
