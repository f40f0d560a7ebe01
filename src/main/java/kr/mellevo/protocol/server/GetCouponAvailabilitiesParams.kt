/*
 * Holds an optional Itinerary as a request parameter and writes it to an Android Parcel by hand: a
 * presence int, then the itinerary's own parcel data when present. createFromParcel reads back in
 * the same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCouponAvailabilitiesParams(
  val itinerary: Itinerary? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    itinerary?.let {
      parcel.writeInt(1)
      // Itinerary writes itself straight after the flag. The reader therefore relies on the
      // creator that parcelableCreator finds for Itinerary to consume the same bytes.
      it.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<GetCouponAvailabilitiesParams> {
      override fun createFromParcel(source: Parcel): GetCouponAvailabilitiesParams {
        return GetCouponAvailabilitiesParams(
          itinerary = if (source.readInt() != 0) {
            parcelableCreator<Itinerary>().createFromParcel(source)
          } else {
            null
          }
        )
      }

      override fun newArray(count: Int): Array<GetCouponAvailabilitiesParams?> {
        return arrayOfNulls(count)
      }
    }
  }
}
