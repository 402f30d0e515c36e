package app.cuenta

import android.view.View

suspend fun FetchAccessToken(viewModel: StateViewModel) {
    try {
        val result = PaymentSdk.repository().fetchAccessToken()
        // The result is posted before loading is hidden. On failure nothing is posted.
        viewModel.tokenLiveData.value = result
        viewModel.loadingLiveData.value = View.GONE
    } catch (e: Exception) {
        viewModel.loadingLiveData.value = View.GONE
        e.printStackTrace()
    }
}
