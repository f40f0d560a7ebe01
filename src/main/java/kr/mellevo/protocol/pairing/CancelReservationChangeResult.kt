/*
 * Holds the optional ReservationChange returned when a reservation change is cancelled, and
 * carries it across Android parcels. writeToParcel and Creator.createFromParcel must agree on the
 * layout: an int flag comes first, and the nested ReservationChange follows only when the flag is
 * nonzero.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CancelReservationChangeResult(
  val reservationChange: ReservationChange? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Presence flag, followed by the nested parcel when present.
    val reservationChange = this.reservationChange
    if (reservationChange != null) {
      parcel.writeInt(1)
      reservationChange.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<CancelReservationChangeResult> {
    override fun createFromParcel(parcel: Parcel): CancelReservationChangeResult {
      // Any nonzero flag means a nested ReservationChange follows, and 0 yields null, matching the
      // 1 or 0 written by writeToParcel.
      val reservationChange =
          if (parcel.readInt() != 0) parcelableCreator<ReservationChange>().createFromParcel(parcel) else null
      return CancelReservationChangeResult(reservationChange)
    }

    override fun newArray(size: Int): Array<CancelReservationChangeResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CancelReservationChangeResult> = Creator()
  }
}
