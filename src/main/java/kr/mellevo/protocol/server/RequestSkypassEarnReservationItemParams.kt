/*
 * Holds the reservationId sent when requesting a SkypassEarnReservationItem, with Moshi and
 * kotlinx serialization enabled by annotation and Parcelable written by hand as a single Int.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class RequestSkypassEarnReservationItemParams(
  val reservationId: Int
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * Only reservationId is written, so createFromParcel must read exactly one Int back in the same
   * position.
   */
  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(reservationId)
  }

  public companion object {
    @JvmField
    public final val CREATOR: Parcelable.Creator<RequestSkypassEarnReservationItemParams> =
        object : Parcelable.Creator<RequestSkypassEarnReservationItemParams> {
      public override fun createFromParcel(parcel: Parcel):
          RequestSkypassEarnReservationItemParams = RequestSkypassEarnReservationItemParams(
          reservationId = parcel.readInt()
      )

      public override fun newArray(size: Int): Array<RequestSkypassEarnReservationItemParams?> =
          arrayOfNulls(size)
    }
  }
}
