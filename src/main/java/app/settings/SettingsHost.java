package app.settings;

import settings.SettingsStore;

/**
 * Holds the settings store for the theme dialog's radio listener.
 */
public final class SettingsHost {
    public final SettingsStore settingsStore;

    public SettingsHost(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }
}
