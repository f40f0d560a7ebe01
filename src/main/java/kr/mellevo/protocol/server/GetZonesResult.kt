/*
 * Carries an optional list of zones and copies it into an Android Parcel and back. writeToParcel
 * emits a presence flag, then the count and each zone's own record. createFromParcel reads these
 * in the same order, so the two methods must change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetZonesResult(
  val zones: List<Zone>? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GetZonesResult> {
      override fun createFromParcel(parcel: Parcel): GetZonesResult {
        // A non-zero flag is followed by the element count and the elements.
        val zones = if (parcel.readInt() != 0) {
          // An empty list is written as flag 1 and count 0 and comes back as an empty list, not
          // null; two zones are written as 1, 2, then two zone records.
          var size = parcel.readInt()
          val list = ArrayList<Zone>(size)
          while (size != 0) {
            list.add(Zone.CREATOR.createFromParcel(parcel))
            size--
          }
          list
        } else {
          null
        }
        return GetZonesResult(zones)
      }
      override fun newArray(size: Int) = arrayOfNulls<GetZonesResult?>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val zones = this.zones
    if (zones != null) {
      parcel.writeInt(1)
      parcel.writeInt(zones.size)
      for (zone in zones) {
        zone.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
  }
}
