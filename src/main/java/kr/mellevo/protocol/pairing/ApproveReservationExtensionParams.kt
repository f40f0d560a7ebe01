/*
 * Carries one reservationChangeId string that can be serialized by kotlinx.serialization, by Moshi
 * and by Android Parcel. The parcel form is only that string: writeToParcel writes it, and CREATOR
 * reads it back in the same order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ApproveReservationExtensionParams(val reservationChangeId: String) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(reservationChangeId)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ApproveReservationExtensionParams> = object : Parcelable.Creator<ApproveReservationExtensionParams> {
      // The property is non-null, so a parcel whose string is null fails here with a null-pointer
      // error rather than building an object.
      override fun createFromParcel(source: Parcel): ApproveReservationExtensionParams = ApproveReservationExtensionParams(
          reservationChangeId = source.readString()!!
      )

      override fun newArray(size: Int) = arrayOfNulls<ApproveReservationExtensionParams>(size)
    }
  }

}
