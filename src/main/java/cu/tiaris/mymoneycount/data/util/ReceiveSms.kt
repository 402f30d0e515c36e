/*
 * Listens for incoming SMS broadcasts and prints each message's sender and body to standard
 * output; any failure while reading the PDUs is logged rather than thrown.
 */
package cu.tiaris.mymoneycount.data.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import android.util.Log
import androidx.lifecycle.MutableLiveData

class ReceiveSms : BroadcastReceiver(){

    // Holders are created on construction but not kept
    init {
        MutableLiveData(false)
        MutableLiveData(null)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent!!.action
        // This is an exact, case-sensitive match on the system SMS action, and all other
        // broadcasts fall through untouched.
        if (action.equals("android.provider.Telephony.SMS_RECEIVED", false)) {
            val bundle = intent.extras
            if (bundle !== null) {

                println("MSG bundle no nulo")

                try {
                    val pdus = bundle.get("pdus") as Array<Any>
                    pdus.forEach {
                        // Each PDU is decoded on its own, so a long message split across several
                        // PDUs prints as separate fragments.
                        val msg = SmsMessage.createFromPdu(it as ByteArray)
                        println("MSG ${msg.originatingAddress}")
                        println("MSG ${msg.messageBody}")
                    }
                } catch (e: Exception) {
                    Log.e("CZPDev->Error", e.toString())
                }
            }
        }
    }
}
