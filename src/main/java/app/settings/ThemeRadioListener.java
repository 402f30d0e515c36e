/*
 * Turns the theme radio group's choice into a night mode and stores it. The light and dark buttons
 * set AppCompatDelegate's default night mode and write the matching DARK_MODE boolean to the
 * owner's SettingsStore preferences.
 */
package app.settings;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import settings.SettingsStore;
import cu.tiaris.mymoneycount.R;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsHost owner;

    public ThemeRadioListener(SettingsHost settingsHost) {
        this.owner = settingsHost;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingsStore settingsStore = this.owner.settingsStore;
        // Any other checked id, including -1 when the selection is cleared, changes neither the
        // mode nor the stored flag.
        if (checkedId == R.id.theme_light) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            settingsStore.preferences.edit().putBoolean("DARK_MODE", false).apply();
        } else if (checkedId == R.id.theme_dark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            settingsStore.preferences.edit().putBoolean("DARK_MODE", true).apply();
        }
    }
}
