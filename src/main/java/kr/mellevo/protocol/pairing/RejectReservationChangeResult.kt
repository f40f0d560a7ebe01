/*
 * Holds the optional ReservationChange returned when a change is rejected, and writes it to an
 * Android Parcel by hand behind a leading presence flag.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
public data class RejectReservationChangeResult(
  val reservationChange: ReservationChange? = null,
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
      // Writes 1 followed by the change's own fields, or 0 alone when there is none;
      // createFromParcel reads the flag first, so the two orders must stay in step.
      reservationChange?.let {
          dest.writeInt(1)
          it.writeToParcel(dest, 0)
      } ?: dest.writeInt(0)
  }
  companion object {
    @JvmField
      val CREATOR = object : Parcelable.Creator<RejectReservationChangeResult> {
        override fun createFromParcel(parcel: Parcel) = RejectReservationChangeResult(
            reservationChange = if (parcel.readInt() == 0) null else parcelableCreator<ReservationChange>().createFromParcel(parcel)
        )
        override fun newArray(size: Int) = arrayOfNulls<RejectReservationChangeResult>(size)
      }
  }
}
