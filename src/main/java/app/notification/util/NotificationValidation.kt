/*
 * A notification counts as valid only when both its id and title are present.
 */
package app.notification.util

import kr.mellevo.common.feature.notification.model.NotificationDto

internal fun NotificationDto.isValidNotification(): Boolean {
  return id != null && title != null
}
