/*
 * Request payload holding one reservation id, passed between Android components as a Parcel. The
 * parcel holds only that string, written by writeToParcel and read back by Creator.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CancelReservationParams(
    val reservationId: String
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(reservationId)
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<CancelReservationParams> {
    override fun createFromParcel(parcel: Parcel): CancelReservationParams {
      // The !! throws if the parcel yields a null string at this position.
      return CancelReservationParams(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<CancelReservationParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CancelReservationParams> = Creator()
  }
}
