/*
 * Holds one non-null phoneNumber string, readable by Moshi and kotlinx.serialization and passable
 * as an Android Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class UpdateMemberPhoneNumberResult(
  val phoneNumber: String
) : Parcelable
