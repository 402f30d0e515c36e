// Stand-in for the update dialog of the Apklis update checker library (not served from Maven Central):
// a plain AlertDialog telling that a newer version is in the store.
package apklis

import android.app.Activity
import android.app.AlertDialog
import update.Update

class UpdateDialog(private val activity: Activity) {
    fun show(update: Update) {
        AlertDialog.Builder(activity)
            .setTitle("Actualización disponible")
            .setMessage("Hay una nueva versión (${update.versionName ?: update.versionCode}) en Apklis.")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
