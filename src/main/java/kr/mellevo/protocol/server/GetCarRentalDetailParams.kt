/*
 * Carries a required car rental id as request parameters that can go through Moshi, kotlinx
 * serialization or a Parcel. The parcel holds just that one string, and the !! on read throws if
 * the parcel gives back null.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCarRentalDetailParams(
  val carRentalId: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GetCarRentalDetailParams> {
      override fun createFromParcel(parcel: Parcel) = GetCarRentalDetailParams(
        carRentalId = parcel.readString()!!
      )
      override fun newArray(size: Int) = arrayOfNulls<GetCarRentalDetailParams?>(size)
    }
  }
  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(carRentalId)
  }
}
