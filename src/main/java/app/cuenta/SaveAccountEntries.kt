/*
 * Executes an insert handler for the entry and then AccountQueries(1) on the account DAO, showing
 * progress meanwhile and afterwards publishing either a saved message or the exception.
 */
@file:JvmName("SaveAccountEntries")

package app.cuenta

import android.view.View
import app.account.Account
import app.account.AccountQueries

suspend fun SaveAccountEntries(viewModel: CuentaViewModel, entry: Account) {
    val dbProvider = viewModel.dbProvider
    viewModel.stateLiveData.value = View.VISIBLE

    try {
        // Insertar el nuevo registro
        dbProvider.database.accountDao().execute(
            InsertAccountHandler(entry)
        )

        // Runs only after the insert succeeds; a failure in either step skips the saved message.
        dbProvider.database.accountDao().execute(
            AccountQueries(1)
        )

        viewModel.savedLiveData.value = "¡Cuenta Guardada!"
        viewModel.stateLiveData.value = View.GONE
    } catch (e: Exception) {
        viewModel.stateLiveData.value = View.GONE
        viewModel.errorLiveData.value = e
        e.printStackTrace()
    }
}
