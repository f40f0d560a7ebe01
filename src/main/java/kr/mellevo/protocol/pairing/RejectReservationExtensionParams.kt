/*
 * Carries the reservationChangeId sent when rejecting a reservation extension, and parcels it as a
 * single string.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
public data class RejectReservationExtensionParams(
  val reservationChangeId: String,
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(reservationChangeId)
  }
  companion object {
    @JvmField
      val CREATOR = object : Parcelable.Creator<RejectReservationExtensionParams> {
        // The !! throws if the parcel holds a null string; writeToParcel always writes the
        // non-null field, so a parcel it wrote reads back a value.
        override fun createFromParcel(parcel: Parcel) = RejectReservationExtensionParams(
            reservationChangeId = parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<RejectReservationExtensionParams>(size)
      }
  }
}
