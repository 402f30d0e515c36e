@file:JvmName("CompletePayment")

package app.cuenta

import android.view.View

suspend fun CompletePayment(transactionUuid: String,viewModel: StateViewModel) {
    try {
        val result = PaymentSdk.repository().completePayment(transactionUuid)
        // On failure resultLiveData keeps its previous value and only loading is cleared.
        viewModel.resultLiveData.value = result
        viewModel.loadingLiveData.value = View.GONE
    } catch (e: Exception) {
        viewModel.loadingLiveData.value = View.GONE
        e.printStackTrace()
    }
}
