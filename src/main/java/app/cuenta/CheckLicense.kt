/*
 * Asks the remote license collection for a verified record matching this app and device, and
 * reports the result through the view model's LiveData.
 */
package app.cuenta

import android.util.Log
import android.view.View
import io.appwrite.Query

suspend fun CheckLicense(viewModel: LicenseViewModel, deviceId: String) {
    try {
        val document =
            viewModel.database.listDocuments("public", "license",
                queries = listOf(Query.equal("appid", "cu.tiaris.mymoneycount"),
                    Query.equal("device_id", deviceId), Query.equal("verified", true)))
        // No match leaves the message untouched; only the progress status changes.
        if (document.total>0){
            viewModel.messageLiveData.value = "verified"
        }
        viewModel.statusLiveData.value = View.GONE
    }catch (e:Exception){
        viewModel.statusLiveData.value = View.GONE
        Log.e("Appwrite","Error" + e.message)
    }
}
