@file:JvmName("FetchByKey")

package app.cuenta

import android.view.View
import app.account.Account

suspend fun FetchByKey(key: Long, entries: List<billing.PaymentItem>, viewModel: StateViewModel) {
    try {
        val result = PaymentSdk.repository().fetchByKey(key, entries)
        // The repository result becomes the message. On failure the old message stays and errors
        // are only printed.
        viewModel.messageLiveData.value = result
        viewModel.loadingLiveData.value = View.GONE
    } catch (e: Exception) {
        viewModel.loadingLiveData.value = View.GONE
        e.printStackTrace()
    }
}
