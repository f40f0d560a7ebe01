/*
 * Holds one reservation identifier string and makes it Parcelable for Android, while its
 * annotations request a generated Moshi adapter and kotlinx serialization support.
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
data class GetReservationParams(
  val reservationId: String
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The parcel layout is only this one string, which Creator reads back from the same position.
    parcel.writeString(reservationId)
  }
  class Creator : Parcelable.Creator<GetReservationParams> {
    override fun createFromParcel(parcel: Parcel): GetReservationParams {
      return GetReservationParams(parcel.readString()!!)
    }
    override fun newArray(size: Int): Array<GetReservationParams?> = arrayOfNulls(size)
  }
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<GetReservationParams> = Creator()
  }
}
