/*
 * Pairs an optional Location with an integer accuracy and makes it Parcelable and
 * JSON-serializable. In a Parcel the location is preceded by a flag int, 1 if present and 0 if
 * null, and Creator reads that flag before deciding whether to read a Location.
 */
package kr.mellevo.protocol

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class MeasuredLocation(

    val location: Location? = null,
    val horizontalAccuracy: Int

) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (location != null) {
      dest.writeInt(1)
      location.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeInt(horizontalAccuracy)
  }

  companion object {

    @Suppress("UNUSED")
    @JvmField
    val CREATOR: Parcelable.Creator<MeasuredLocation> = Creator()
  }

  @Suppress("UNUSED")
  internal class Creator : Parcelable.Creator<MeasuredLocation> {

    override fun createFromParcel(source: Parcel): MeasuredLocation {
      // Named arguments still evaluate in source order, so the flag and location are read before
      // horizontalAccuracy, matching writeToParcel.
      return MeasuredLocation(
          location = if (source.readInt() != 0) parcelableCreator<Location>().createFromParcel(source)
          else null,
          horizontalAccuracy = source.readInt()
      )
    }

    override fun newArray(size: Int): Array<MeasuredLocation?> {
      return arrayOfNulls(size)
    }
  }
}
