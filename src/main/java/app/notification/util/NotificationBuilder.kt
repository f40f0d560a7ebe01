/*
 * Builds an Android notification from a NotificationDto through overridable hooks. Subclasses must
 * give a channel, a small icon and a colour; every other hook returns null by default. build()
 * applies only the hooks that return a value. Numeric fields arrive as strings and are parsed
 * inside build(), so a malformed value is logged and dropped rather than aborting the
 * notification.
 */
package app.notification.util

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.graphics.ColorUtils
import app.errors.emptyString
import app.logging.logError
import kr.mellevo.common.feature.notification.model.NotificationDto
import kr.mellevo.pairing.owner.R

abstract class NotificationBuilder(
  val context: Context,
  val notification: NotificationDto,
  val extra: Bundle?
) {
  fun build(context: Context): Notification {
    // Each setter is applied only when its hook is non-null, so a null hook leaves the
    // NotificationCompat default in place.
    var builder = NotificationCompat.Builder(context, channelId())

    smallIcon()?.let {
      builder = builder.setSmallIcon(it)
    }
    contentTitle()?.let {
      builder = builder.setContentTitle(it)
    }
    contentText()?.let {
      builder = builder.setContentText(it)
    }
    contentIntent()?.let {
      builder = builder.setContentIntent(it)
    }
    deleteIntent()?.let {
      builder = builder.setDeleteIntent(it)
    }
    largeIcon()?.let {
      builder = builder.setLargeIcon(it)
    }
    isOngoing()?.let {
      builder = builder.setOngoing(it)
    }
    isAutoCancel()?.let {
      builder = builder.setAutoCancel(it)
    }
    style()?.let {
      builder = builder.setStyle(it)
    }
    color()?.let {
      // A fully transparent color is made opaque
      builder = builder.setColor(
        if (Color.alpha(it) == 0) {
          // For example 0x00FF0000 becomes 0xFFFF0000, keeping the RGB and setting alpha to 255.
          ColorUtils.setAlphaComponent(it, 255)
        } else {
          it
        }
      )
    }
    timeout()?.let {
      builder = builder.setTimeoutAfter(it)
    }
    extend()?.let {
      builder = builder.extend(it)
    }
    number()?.let {
      try {
        // If parsing fails, for example "abc", the error is logged and the notification is built
        // without a count. Defaults and priority below follow the same rule.
        builder = builder.setNumber(it.toInt())
      } catch (e: Exception) {
        e.logError(this)
      }
    }
    ticker()?.let {
      builder = builder.setTicker(it)
    }
    defaults()?.let {
      try {
        builder = builder.setDefaults(it.toInt())
      } catch (e: Exception) {
        e.logError(this)
      }
    }
    vibratePattern()?.let {
      try {
        builder = builder.setVibrate(it.toLongArray())
      } catch (e: Exception) {
        e.logError(this)
      }
    }
    priority()?.let {
      try {
        builder = builder.setPriority(it.toInt())
      } catch (e: Exception) {
        e.logError(this)
      }
    }

    return builder.build()
  }

  open fun defaults(): String? = notification.defaults
  open fun flags(): String? = notification.flags
  open fun number(): String? = notification.number
  open fun priority(): String? = notification.priority
  open fun vibratePattern(): List<Long>? = notification.vibrationPattern

  /**
   * Neither text hook ever returns null: a missing message becomes emptyString(), and a missing
   * title becomes the app name, so both are always set.
   */
  open fun contentText(): CharSequence = notification.message ?: emptyString()
  open fun contentTitle(): CharSequence {
    return notification.title
      ?: context.getString(
        R.string.app_name)
  }

  abstract fun channelId(): String
  abstract fun smallIcon(): Int?

  open fun contentIntent(): PendingIntent? = null
  open fun deleteIntent(): PendingIntent? = null
  open fun largeIcon(): Bitmap? = null
  open fun isOngoing(): Boolean? = null
  open fun isAutoCancel(): Boolean? = null

  open fun style(): NotificationCompat.Style? = null

  abstract fun color(): Int?
  open fun timeout(): Long? = null

  open fun extend(): NotificationCompat.Extender? = null
  open fun ticker(): String? = null

  companion object
}
