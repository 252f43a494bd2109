package io.belriza;

/**
 * How the app uses AppLovin: the plain SDK or MAX mediation.
 */
public enum AppLovinIntegrationType {
    /**
     * Declaration order gives SimpleIntegration ordinal 0 and MaxIntegration ordinal 1.
     */
    SimpleIntegration,
    MaxIntegration
}
