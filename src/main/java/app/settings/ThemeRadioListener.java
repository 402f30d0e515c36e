package app.settings;

import android.widget.RadioGroup;

import mode.NightModeManager;
import prefs.SettingsStore;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsHost owner;

    public ThemeRadioListener(SettingsHost settingsHost) {
        this.owner = settingsHost;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingsStore settingsStore = (SettingsStore) this.owner.settingsStore;
        if (checkedId == R.id.theme_light) {
            NightModeManager.setNightMode(1);
            settingsStore.preferences.edit().putBoolean("DARK_MODE", false).apply();
        } else if (checkedId == R.id.theme_dark) {
            NightModeManager.setNightMode(2);
            settingsStore.preferences.edit().putBoolean("DARK_MODE", true).apply();
        }
    }
}
