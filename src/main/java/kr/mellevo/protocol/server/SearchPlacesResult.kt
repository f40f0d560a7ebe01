/*
 * Parcelable result holding an optional list of Place, where createFromParcel must read values in
 * exactly the order writeToParcel writes them.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers
import java.util.ArrayList

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class SearchPlacesResult(
  val places: List<Place>? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SearchPlacesResult> = Creator()
  }
  class Creator : Parcelable.Creator<SearchPlacesResult> {
    override fun createFromParcel(source: Parcel): SearchPlacesResult {
      // A leading 0 marks a null list, otherwise the size and the items follow
      val places = if (source.readInt() != 0) {
        var size = source.readInt()
        val list = ArrayList<Place>(size)
        // Counts size down to zero, reading one Place per step, so a size of 0 yields an empty
        // list rather than null.
        while (size != 0) {
          list.add(Place.CREATOR.createFromParcel(source))
          size--
        }
        list
      } else {
        null
      }
      return SearchPlacesResult(places)
    }
    override fun newArray(size: Int): Array<SearchPlacesResult?> = arrayOfNulls(size)
  }
  override fun describeContents() = 0x0
  /**
   * Writes a flag, then the count and each Place: two places give 1, 2, place, place, while a null
   * list writes only 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    val places = this.places
    if (places != null) {
      dest.writeInt(1)
      dest.writeInt(places.size)
      for (place in places) {
        place.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }
  }
}
