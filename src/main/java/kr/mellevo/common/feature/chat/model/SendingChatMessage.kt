/*
 * Describes an outgoing chat message by request id, sender, channel, status and creation time;
 * file path, image file and text content are optional and default to null.
 */
package kr.mellevo.common.feature.chat.model

import chat.message.sync.SendingStatus
import com.squareup.moshi.JsonClass
import kr.mellevo.protocol.ImageFileDTO
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
data class SendingChatMessage(
  val requestId: String,
  val filePath: String? = null,
  val imageFile: ImageFileDTO? = null,
  val content: String? = null,
  val senderId: String,
  val sendingStatus: SendingStatus,
  val createdTime: Long,
  val channelId: String
)
