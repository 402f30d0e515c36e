@file:JvmName("UpdateEntry")

package app.cuenta

import android.view.View
import app.account.Account
import app.account.AccountActionHandler
import app.account.AccountQueries

suspend fun UpdateEntry(viewModel: CuentaViewModel, entry: Account) {
    viewModel.stateLiveData.value = View.VISIBLE

    try {
        viewModel.dbProvider.database.accountDao().execute(
            AccountActionHandler(
                viewModel.dbProvider.database.accountDao(), 0,
                entry
            )
        )
        // The progress indicator is hidden on both paths. A failure is also published through
        // errorLiveData for observers.
        viewModel.stateLiveData.value = View.GONE
    }catch (e:Exception){
        viewModel.stateLiveData.value = View.GONE
        viewModel.errorLiveData.value = e
        e.printStackTrace()
    }
}
