/*
 * Empty reply to sending a chat message; it has no fields, so it carries no data.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
class SendChatMessageResult() : Parcelable
