/*
 * Holds a request id and an optional image file, converted to and from JSON by Moshi's generated
 * adapter.
 */
package kr.mellevo.common.feature.chat.model

import com.squareup.moshi.JsonClass
import kr.mellevo.protocol.ImageFileDTO
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
data class SendBirdExtra(
  val requestId: String,
  val imageFile: ImageFileDTO? = null
)
