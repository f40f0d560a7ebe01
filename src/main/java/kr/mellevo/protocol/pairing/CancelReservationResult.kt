/*
 * Holds the optional reservation returned by a cancel request, so the result can go through
 * kotlinx serialization, Moshi or an Android Parcel. The Parcel form is a presence flag followed
 * by the reservation's own parcel data. The Parcel constructor reads that layout back, so it must
 * change together with writeToParcel.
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
data class CancelReservationResult(
  val reservation: Reservation? = null
) : Parcelable {
  /**
   * Any nonzero flag counts as present, and the reservation is then read from the bytes that
   * follow.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt().let { exists -> if (exists == 0) null else Reservation.CREATOR.createFromParcel(parcel) }
  )
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (reservation == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      reservation.writeToParcel(dest, 0)
    }
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CancelReservationResult> = object : Parcelable.Creator<CancelReservationResult> {
      override fun createFromParcel(parcel: Parcel): CancelReservationResult = CancelReservationResult(parcel)
      override fun newArray(size: Int): Array<CancelReservationResult?> = arrayOfNulls(size)
    }
  }
}
