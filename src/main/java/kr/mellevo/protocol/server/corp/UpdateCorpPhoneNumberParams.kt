/*
 * Carries a phone number and an SMS token as one value that can be parcelled or serialized to
 * JSON, with both fields required.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class UpdateCorpPhoneNumberParams(
    val phoneNumber: String,
    val smsToken: String,
) : Parcelable
