/*
 * Carries an optional DeliveryRegion and writes it to a Parcel as a presence flag, followed by the
 * region's own parcel data when it is present. The Creator reads the flag in the same order to
 * rebuild the object.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Result of get delivery return region
 *
 * @param region Optional region
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetDeliveryReturnRegionResult(
  val region: DeliveryRegion? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      // Writing 1 before the region data, or 0 on its own, tells createFromParcel whether a region
      // follows; both sides must keep this order.
      region?.let {
        writeInt(1)
        it.writeToParcel(this, 0)
      } ?: writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<GetDeliveryReturnRegionResult> {
    override fun createFromParcel(parcel: Parcel): GetDeliveryReturnRegionResult =
      GetDeliveryReturnRegionResult(
        region = if (parcel.readInt() != 0) DeliveryRegion.CREATOR.createFromParcel(parcel) else null,
      )

    override fun newArray(size: Int): Array<GetDeliveryReturnRegionResult?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetDeliveryReturnRegionResult> = Creator()
  }
}
