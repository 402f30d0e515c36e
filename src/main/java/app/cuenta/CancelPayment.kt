@file:JvmName("CancelPayment")

package app.cuenta

import android.view.View

suspend fun CancelPayment(transactionUuid: String,viewModel: StateViewModel) {
    try {
        val result = PaymentSdk.repository().cancelPayment(transactionUuid)
        viewModel.cancelLiveData.value = result
        // Loading is hidden whether the cancel succeeds or throws.
        viewModel.loadingLiveData.value = View.GONE
    } catch (e: Exception) {
        viewModel.loadingLiveData.value = View.GONE
        e.printStackTrace()
    }
}
