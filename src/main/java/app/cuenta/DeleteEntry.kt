/*
 * Runs an AccountActionHandler built from the entry with code 1 on the account DAO, showing
 * progress during the call and hiding it afterwards; any exception is also posted to
 * errorLiveData.
 */
@file:JvmName("DeleteEntry")

package app.cuenta

import android.view.View
import app.account.Account
import app.account.AccountActionHandler
import app.account.AccountQueries

suspend fun DeleteEntry(viewModel: CuentaViewModel, entry: Account) {
    viewModel.stateLiveData.value = View.VISIBLE
    try {
        viewModel.dbProvider.database.accountDao()
            .execute(AccountActionHandler(viewModel.dbProvider.database.accountDao(), 1, entry))
        viewModel.stateLiveData.value = View.GONE
    }catch (e:Exception){
        viewModel.errorLiveData.value = e
        viewModel.stateLiveData.value = View.GONE
        e.printStackTrace()
    }
}
