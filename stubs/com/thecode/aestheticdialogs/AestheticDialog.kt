// Stand-in for the AestheticDialogs library (com.thecode.aestheticdialogs, not served from Maven Central):
// a plain AlertDialog with the given title and message whose button calls the click listener.
package com.thecode.aestheticdialogs

import android.app.Activity
import android.app.AlertDialog

enum class DialogStyle { FLASH }

enum class DialogType { WARNING }

enum class DialogAnimation { SHRINK }

interface OnDialogClickListener {
    fun onClick(dialog: AestheticDialog.Builder)
}

class AestheticDialog {
    /**
     * The style and type are kept but never read, so every dialog is the same plain alert, while
     * the library draws a different layout for each style and type.
     */
    class Builder(private val activity: Activity, private val style: DialogStyle, private val type: DialogType) {
        private var title = ""
        private var message = ""
        private var cancelable = true
        private var darkMode = false
        private var gravity: Int? = null
        private var listener: OnDialogClickListener? = null
        private var dialog: AlertDialog? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setMessage(message: String) = apply { this.message = message }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setDarkMode(darkMode: Boolean) = apply { this.darkMode = darkMode }
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        // The stand-in shows the dialog without animation.
        fun setAnimation(animation: DialogAnimation) = apply { }
        fun setOnClickListener(listener: OnDialogClickListener) = apply { this.listener = listener }

        fun show(): Builder {
            val theme = if (darkMode) AlertDialog.THEME_DEVICE_DEFAULT_DARK else AlertDialog.THEME_DEVICE_DEFAULT_LIGHT
            dialog = AlertDialog.Builder(activity, theme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onClick(this) }
                .create()
                .also { created ->
                    gravity?.let { created.window?.setGravity(it) }
                    created.show()
                }
            return this
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}
