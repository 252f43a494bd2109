package settings;

/**
 * The device settings the ad SDK watches (the system volume among them).
 */
public interface SettingsStore {
}
