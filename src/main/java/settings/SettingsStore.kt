/*
 * Wraps the settings preferences file in two boolean properties that read and write straight
 * through to it.
 */
package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own settings: the stored night-mode choice ("DARK_MODE") and the licensed flag ("PAID").
 */
class SettingsStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * A missing key reads as false. apply updates the in-memory value at once and writes to disk
     * in the background.
     */
    var isNightMode: Boolean
        get() = preferences.getBoolean("DARK_MODE", false)
        set(value) = preferences.edit().putBoolean("DARK_MODE", value).apply()

    /**
     * Defaults to false when never written. Like the night-mode setter, it writes through apply.
     */
    var isLicensed: Boolean
        get() = preferences.getBoolean("PAID", false)
        set(value) = preferences.edit().putBoolean("PAID", value).apply()
}
