/*
 * Reservation id and email for adding an additional driver, convertible by Moshi,
 * kotlinx.serialization and Android parceling.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class AddAdditionalDriverParams(
  val reservationId: String,
  val email: String
) : Parcelable
