/*
 * Serves as one Kotlin function value for several unrelated callbacks, with the behaviour chosen
 * by the integer kind given at construction. Each branch of invoke casts both its argument and the
 * stored payload to the types that kind expects, so a mismatched kind and payload throws
 * ClassCastException. The kinds format a type projection, join strings, batch-insert accounts,
 * react to a license check, show a license dialog and hand a database to a repository. Any other
 * kind prints an element, writing "(this Collection)" when the element is the payload collection
 * itself so a self-containing collection does not recurse.
 */
package app.functions

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import androidx.sqlite.SQLiteConnection
import app.account.Account
import app.account.AccountDao
import app.binding.AccountBinder
import app.repository.CuentaRepository
import cu.tiaris.mymoneycount.viewmodel.AppDatabase
import app.history.ActionClickListener
import app.license.LicenseResult
import app.settings.DialogHost
import app.settings.DismissClickListener
import cu.tiaris.mymoneycount.R
import cu.tiaris.mymoneycount.data.util.LicenseCheckService
import cu.tiaris.mymoneycount.view.MainActivity
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Single function object shared by several call sites; [kind] selects the behaviour
 * and [payload] carries the captured value for that behaviour.
 */
class DispatchFunction(private val kind: Int, private val payload: Any?) : (Any?) -> Any? {

    /**
     * Builds the batch-insert function (kind 2) over the given accounts; the DAO argument is not
     * kept.
     */
    constructor(accountDao: AccountDao, accounts: Array<Account>) : this(2, accounts)

    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // A null variance marks a star projection and yields "*"; otherwise IN or OUT adds
                // "in " or "out " before the type text, and INVARIANT gives the type text alone.
                val projection = p1 as KTypeProjection
                (this.payload as TypeReference)
                projection.variance?.let { variance ->
                    val typeStr = (projection.type as? TypeReference)?.toString()
                        ?: projection.type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeStr
                        KVariance.IN -> "in $typeStr"
                        KVariance.OUT -> "out $typeStr"
                    }
                } ?: "*"
            }
            1 -> {
                val value1 = p1 as String
                val data = this.payload as String
                // A blank argument returns the longer of the two strings, with ties going to the
                // argument: payload "ab" with "   " gives "   ", while payload "ab" with " " gives
                // "ab". A non-blank argument is appended to the payload.
                if (value1.isBlank()) {
                    if (value1.length < data.length) data else value1
                } else {
                    data + value1
                }
            }
            2 -> {
                val db = p1 as SQLiteConnection
                (this.payload as Array<Account>).let { accounts ->
                    db.prepare("INSERT OR REPLACE INTO `Cuenta` (`id`,`fecha`,`resultado`,`den20000`,`den10000`,`den5000`,`den2000`,`den1000`,`den500`,`den200`,`den100`,`den50`,`den20`,`den10`,`den5`,`den3`,`den1`,`den020`,`den010`,`den05`,`titleComment`,`comment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)").use {
                        // One prepared statement serves every account, and use closes it when the
                        // loop ends or throws. The SQL's nullif turns a bound id of 0 into NULL,
                        // and INSERT OR REPLACE overwrites any row whose key clashes.
                        for (account in accounts) {
                            // Null entries are skipped, so they never reach the binder.
                            if (account != null) {
                                AccountBinder.bind(it, account)
                                it.step()
                                // reset clears the statement's execution state so the next account
                                // can be bound and stepped on the same statement.
                                it.reset()
                            }
                        }
                    }
                }
            }
            3 -> {
                val needsRestart = p1 as Boolean
                (this.payload as LicenseCheckService).let { licenseService ->
                    if (!needsRestart) {
                        // Only a false argument sends the expiry broadcast; true does nothing.
                        licenseService.sendBroadcast(Intent("LICENSE_EXPIRED_ACTION"))
                    }
                }
            }
            4 -> {
                val result = p1 as LicenseResult
                (this.payload as DialogHost).let { host ->
                    if (result.isValid) {
                        // The dialog appears only for a valid result, and the host's activity must
                        // be a MainActivity or the cast throws.
                        val activity = host.activity as MainActivity

                        Dialog(activity).apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setContentView(R.layout.dialog_licencia)
                            setCancelable(true)
                            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                            // The window's current attributes are copied with a WRAP_CONTENT size
                            // and assigned after show, so the shown dialog sizes to its content.
                            val layoutParams = WindowManager.LayoutParams().apply {
                                copyFrom(window!!.attributes)
                                width = WindowManager.LayoutParams.WRAP_CONTENT
                                height = WindowManager.LayoutParams.WRAP_CONTENT
                            }

                            // The buy button runs action 1 against the host, and the close button
                            // dismisses this dialog.
                            findViewById<Button>(R.id.buy).setOnClickListener(ActionClickListener(1, host))
                            findViewById<ImageButton>(R.id.close).setOnClickListener(DismissClickListener(this, 1))

                            show()
                            window!!.attributes = layoutParams

                        }
                    }
                }
            }
            // Replaces the repository's database with the argument.
            5 -> {
                (this.payload as CuentaRepository).database = p1 as AppDatabase
            }
            else -> if (p1 === (this.payload as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }
    }

}
