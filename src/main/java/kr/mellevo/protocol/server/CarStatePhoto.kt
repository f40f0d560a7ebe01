/*
 * Holds one car state photo with its url, section and memo. It flattens itself into an Android
 * Parcel as three strings, and Creator reads them back in the same order to rebuild it.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CarStatePhoto(
  val url: String,
  val section: CarStateSection,
  val memo: String
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(url)
      writeString(section.name)
      writeString(memo)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks up a Parcelable's
     * creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CarStatePhoto> = Creator()
  }

  class Creator : Parcelable.Creator<CarStatePhoto> {

    /**
     * Reads must follow writeToParcel's order; a null string fails the !! check, and an unknown
     * section name makes valueOf throw.
     */
    override fun createFromParcel(parcel: Parcel): CarStatePhoto = CarStatePhoto(
        url = parcel.readString()!!,
        section = CarStateSection.valueOf(parcel.readString()!!),
        memo = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<CarStatePhoto?> = arrayOfNulls(size)
  }
}
