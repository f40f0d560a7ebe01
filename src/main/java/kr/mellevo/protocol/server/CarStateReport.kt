/*
 * Wraps an optional list of CarStateGroup entries and parcels it behind a presence flag, so a null
 * list and an empty list stay distinct after the Parcel round trip. writeToParcel and
 * createFromParcel must agree on the order: flag, then size, then the items.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class CarStateReport(
  val groups: List<CarStateGroup>? = null
) : Parcelable {

  class Creator : Parcelable.Creator<CarStateReport> {

    override fun createFromParcel(parcel: Parcel): CarStateReport {
      val groups: ArrayList<CarStateGroup>?
      // A leading non-zero int marks a present list, followed by its size and items
      if (parcel.readInt() != 0) {
        var size = parcel.readInt()
        groups = ArrayList(size)
        // Each group is read by CarStateGroup's own CREATOR, so it must consume exactly what
        // group.writeToParcel wrote. For example, size 2 reads two groups back to back.
        while (size != 0) {
          groups.add(CarStateGroup.CREATOR.createFromParcel(parcel))
          size--
        }
      } else {
        groups = null
      }
      return CarStateReport(groups)
    }

    override fun newArray(size: Int): Array<CarStateReport?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CarStateReport> = Creator()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val groups = this.groups
    if (groups != null) {
      // An empty list writes 1 and then 0, with no items after it.
      parcel.writeInt(1)
      parcel.writeInt(groups.size)
      for (group in groups) {
        group.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
  }
}
