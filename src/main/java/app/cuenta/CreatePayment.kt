@file:JvmName("CreatePayment")

package app.cuenta

import android.view.View

suspend fun CreatePayment(merchantOpId: Long, items: List<billing.PaymentItem>, viewModel: StateViewModel) {
    try {
        val result = PaymentSdk.repository().createPayment(merchantOpId, items)
        // The repository result becomes the payment. On failure the old payment stays and errors
        // are only printed.
        viewModel.paymentLiveData.value = result
        viewModel.loadingLiveData.value = View.GONE
    } catch (e: Exception) {
        viewModel.loadingLiveData.value = View.GONE
        e.printStackTrace()
    }
}
