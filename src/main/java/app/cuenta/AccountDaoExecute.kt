package app.cuenta

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.account.AccountDao

/**
 * Runs [block] on a writer connection of the DAO's database, inside a transaction.
 */
suspend fun AccountDao.execute(block: (SQLiteConnection) -> Any?): Any? =
    performSuspending(__db, false, true, block)
