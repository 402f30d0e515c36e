package app.cuenta

import android.view.View

suspend fun FetchRemoteData(viewModel: StateViewModel) {
    try {
        val result = PaymentSdk.repository().fetchRequest()
        // The result is posted before loading is hidden. On failure nothing is posted.
        viewModel.successLiveData.value = result
        viewModel.loadingLiveData.value = View.GONE
    } catch (e: Exception) {
        viewModel.loadingLiveData.value = View.GONE
        e.printStackTrace()
    }
}
