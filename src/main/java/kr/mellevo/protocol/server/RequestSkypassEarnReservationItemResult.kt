/*
 * Carries the reply to a SkypassEarnReservationItem request: an optional item plus a required
 * message, serialized by Moshi and kotlinx serialization and made Parcelable by hand.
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
public data class RequestSkypassEarnReservationItemResult(
  val skypassEarnReservationItem: SkypassEarnReservationItem? = null,
  val message: String
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    // An Int flag of 1 or 0 goes before the nested item so createFromParcel knows whether to read
    // it; on reading, any nonzero flag counts as present.
    if (skypassEarnReservationItem != null) {
      parcel.writeInt(1)
      skypassEarnReservationItem.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(message)
  }

  public companion object {
    @JvmField
    public final val CREATOR: Parcelable.Creator<RequestSkypassEarnReservationItemResult> =
        object : Parcelable.Creator<RequestSkypassEarnReservationItemResult> {
      public override fun createFromParcel(parcel: Parcel):
          RequestSkypassEarnReservationItemResult = RequestSkypassEarnReservationItemResult(
          skypassEarnReservationItem = if (parcel.readInt() != 0)
              SkypassEarnReservationItem.CREATOR.createFromParcel(parcel) else null,
          message = parcel.readString()!!)

      public override fun newArray(size: Int): Array<RequestSkypassEarnReservationItemResult?> =
          arrayOfNulls(size)
    }
  }
}
