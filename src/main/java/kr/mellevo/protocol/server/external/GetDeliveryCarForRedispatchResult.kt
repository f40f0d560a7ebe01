/*
 * Pairs a reservation id with a car id; it can be serialized to JSON by Moshi and
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@kotlinx.serialization.Serializable
data class GetDeliveryCarForRedispatchResult(
  val reservationId: String,
  val carId: String
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(reservationId)
    writeString(carId)
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<GetDeliveryCarForRedispatchResult> {

      // Both fields are strings, so reading them in a different order from writeToParcel would
      // swap them without any error; a null read throws through the non-null assertion.
      override fun createFromParcel(src: Parcel) = with(src) {
        GetDeliveryCarForRedispatchResult(
          reservationId = readString()!!,
          carId = readString()!!
        )
      }

      override fun newArray(size: Int): Array<GetDeliveryCarForRedispatchResult?> =
        arrayOfNulls(size)
    }
  }
}
