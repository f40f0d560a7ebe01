/*
 * Carries a search keyword and an optional Location, and can be serialized by
 * kotlinx.serialization, Moshi or Android Parcel. In the parcel, the keyword string comes first,
 * then an int flag, then the Location's own data only when the flag is 1.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Location
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class SearchPlacesParams(
  val keyword: String,
  val location: Location? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, ignored: Int) = with(dest) {
    writeString(keyword)
    val __location = location
    if (__location != null) {
      writeInt(1)
      __location.writeToParcel(dest, 0)
    } else {
      // The 0 flag alone marks an absent location, and no Location data follows it.
      writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<SearchPlacesParams> {
    override fun createFromParcel(source: Parcel): SearchPlacesParams = source.run {
      SearchPlacesParams(
        keyword = readString()!!,
        location = if (readInt() != 0) parcelableCreator<Location>().createFromParcel(source) else null,
      )
    }

    override fun newArray(size: Int): Array<out SearchPlacesParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SearchPlacesParams> = Creator()
  }
}
