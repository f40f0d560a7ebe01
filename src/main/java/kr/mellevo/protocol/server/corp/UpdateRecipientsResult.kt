package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Result Object for Update Corp Recipient
 *
 */
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
class UpdateRecipientsResult : Parcelable
