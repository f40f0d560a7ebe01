/*
 * Carries a required reservationId and an optional Interval, and maps to both JSON and Parcel.
 * writeToParcel writes the id, then an int flag (1 present, 0 absent), then the interval's own
 * parcel data when present. Creator.createFromParcel reads the same fields in the same order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Interval

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class ExtendReservationParams(
  val reservationId: String,
  val interval: Interval? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.reservationId)
    if (interval != null) {
      dest.writeInt(1)
      interval.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<ExtendReservationParams> {
    override fun createFromParcel(source: Parcel): ExtendReservationParams {
      // The !! throws on a null string. writeToParcel always writes the non-null id here, so
      // parcels it produced pass.
      val reservationId = source.readString()!!
      // Reads the interval data only after a nonzero flag, matching the branch in writeToParcel.
      val interval = if (source.readInt() != 0) parcelableCreator<kr.mellevo.protocol.Interval>().createFromParcel(source) else null

      return ExtendReservationParams(reservationId = reservationId, interval = interval)
    }

    override fun newArray(size: Int): Array<out ExtendReservationParams?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ExtendReservationParams> = Creator()
  }
}
