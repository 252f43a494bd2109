/*
 * Exposes the shared preferences-to-config loader and the SDK module tag.
 */
package app.ads2;

import kotlin.jvm.functions.Function1;

public final class ConfigStore {
    public static final Function1<PreferencesProvider, SdkConfig> configLoader = ConfigReader.INSTANCE;
    public static final String tag = "SdkModule";
}
