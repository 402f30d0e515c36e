/*
 * Stores a license as a new remote document under a generated unique ID, then publishes a
 * localized outcome message and hides the progress status on both success and failure.
 */
package app.cuenta

import android.content.Context
import android.util.Log
import android.view.View
import app.account.License
import cu.tiaris.mymoneycount.R
import io.appwrite.ID

suspend fun CreateLicense(viewModel: LicenseViewModel, license: License, context: Context) {
    try {
        val document =
            viewModel.database.createDocument("public", "license", ID.unique(), license)
        //Todo enviar un mensaje al ingreso de la creacion
        viewModel.statusLiveData.value = View.GONE
        viewModel.messageLiveData.value = context.getString(R.string.check_email)
    }catch (e: Exception){
        // Failures are sorted by text in the exception message: a duplicate record, an unresolved
        // host, or anything else. Each maps to its own string resource.
        if(e.message.toString().contains("already exists")){
            viewModel.messageLiveData.value = context.getString(R.string.email_exist)
        } else if(e.message.toString().contains("Unable to resolve host")){
            viewModel.messageLiveData.value = context.getString(R.string.verify_connection)
        } else {
            viewModel.messageLiveData.value = context.getString(R.string.error_create_account)
        }
        viewModel.statusLiveData.value = View.GONE
        Log.e("Error", e.message.toString())
    }
}
