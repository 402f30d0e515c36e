/*
 * Copies the text currently shown in the activity's total-money view to the system clipboard when
 * a view is long-pressed. The clip is labelled with a string resource, and a short toast shows the
 * copied value.
 */
package app.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import cu.tiaris.mymoneycount.R
import cu.tiaris.mymoneycount.view.MainActivity

class ClipboardLongClickListener(private val activity: MainActivity) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val total = activity.binding.totalMoneyTextView.text.toString()
        val clipData = ClipData.newPlainText(activity.getString(R.string.total_clip_label), total)
        Toast.makeText(
            activity,
            "${activity.getString(R.string.copied)}: ${total}",
            Toast.LENGTH_SHORT
        ).show()
        clipboard.setPrimaryClip(clipData)
        // Returning true marks the long press as consumed, so the view does not go on to treat it
        // as anything else.
        return true
    }
}
