@file:JvmName("FetchFromUrl")

package app.cuenta

import android.view.View

suspend fun FetchFromUrl(input: String,viewModel: StateViewModel) {
    try {
        val result = PaymentSdk.repository().fetchFromUrl(input)
        viewModel.cancelLiveData.value = result
        // Loading is hidden whether the fetch succeeds or throws.
        viewModel.loadingLiveData.value = View.GONE
    } catch (e: Exception) {
        viewModel.loadingLiveData.value = View.GONE
        e.printStackTrace()
    }
}
