package app.cuenta

import androidx.sqlite.SQLiteConnection
import app.account.Account
import app.functions.DispatchFunction

/**
 * The insert of one new count (DispatchFunction kind 2), for AccountDao.execute.
 */
fun InsertAccountHandler(entry: Account): (SQLiteConnection) -> Any? = DispatchFunction(2, arrayOf(entry))
