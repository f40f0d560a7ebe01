/*
 * Base for the app's notifications. It supplies a fixed small icon and accent color, takes the
 * channel id from the channel setting, and builds a tap action that opens a deep link in the app's
 * own scheme through a PendingIntent.
 */
package app.notification.builder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import app.bundle.getColorCompat
import app.notification.util.NotificationBuilder

import kr.mellevo.common.feature.notification.model.NotificationChannelSetting
import kr.mellevo.common.feature.notification.model.NotificationDto
import kr.mellevo.pairing.owner.R

abstract class PairingNotification(
    context: Context,
    protected val channelSetting: NotificationChannelSetting,
    notification: NotificationDto,
    extra: Bundle?
) : NotificationBuilder(context, notification, extra) {

    override fun channelId(): String = channelSetting.id

    @DrawableRes override fun smallIcon(): Int = R.drawable.img_systray

    @ColorInt override fun color(): Int = context.getColorCompat(R.color.blue050)

    override fun contentIntent(): PendingIntent {
        val intent = notification.uri
            ?.takeIf { it.startsWith("mellevo-pairing-owner://") }
            ?.let {
                Intent(Intent.ACTION_VIEW, Uri.parse(it))
            }
            ?: run {
                Intent(Intent.ACTION_VIEW, Uri.parse("mellevo-pairing-owner://"))
            }

        extra?.let {
            intent.putExtras(it)
        }

        // notificationId doubles as the request code, and FLAG_UPDATE_CURRENT makes a matching
        // existing pending intent take on the new extras.
        return PendingIntent.getActivity(context, notification.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

}
