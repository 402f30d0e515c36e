/*
 * Posts a high-importance notification when a broadcast with the license-expired action arrives,
 * registering the notification channel first so the post has a channel to go to.
 */
package cu.tiaris.mymoneycount.data.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import cu.tiaris.mymoneycount.R

class LicenseExpiredReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // Any other action is ignored, so the receiver does nothing for broadcasts it was not
        // meant to handle.
        if (intent.action == "LICENSE_EXPIRED_ACTION") {

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channel = NotificationChannel(
                "license_channel",
                "Licencias",
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationManager.createNotificationChannel(channel)

            val notification = NotificationCompat.Builder(context, "license_channel")
                .setContentTitle("Licencia Expirada")
                .setContentText("Tu licencia premium ha expirado")
                .setSmallIcon(R.drawable.notificaion_icon)

            notification.setAutoCancel(true)

            // The fixed id 1 means a newer expiry notice replaces one that is still showing
            // instead of stacking beside it.
            notificationManager.notify(1, notification.build())
        }
    }
}
