/*
 * Gives access to the SDK initializer and the bundle of network services.
 */
package app.ads2;

public interface SdkComponents {

    SdkInitializer getSdkInitializer();
    ServiceBundle getNetworkComponents();
}
