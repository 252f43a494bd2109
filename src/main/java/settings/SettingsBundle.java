package settings;

/** Settings handed to a helper when it is built. */
public class SettingsBundle {
}
