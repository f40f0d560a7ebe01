/*
 * Carries a send failure's cause together with the chat message that failed, plus a numeric code
 * constant.
 */
package kr.mellevo.common.feature.chat.model

import chat.message.sync.ChatMessageItem

class SendFailException(
  val throwable: Throwable,
  val failedMessage: ChatMessageItem
) : Exception(throwable) {
 companion object {
  const val TOO_MANY_MESSAGES = 900200
 }
}
