/*
 * Holds a regulation rule's title, url and description, which can be read from JSON and passed
 * between Android components as a Parcelable.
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
data class CarRentalRegulationRule(
  val title: String,
  val url: String,
  val description: String
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * The strings are written in the same order that createFromParcel reads them; changing one order
   * without the other swaps fields.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(url)
    dest.writeString(description)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CarRentalRegulationRule> = object : Parcelable.Creator<CarRentalRegulationRule> {
      override fun createFromParcel(source: Parcel): CarRentalRegulationRule {
        // A null string in the parcel throws here, since every field is non-null.
        val title = source.readString()!!
        val url = source.readString()!!
        val description = source.readString()!!
        return CarRentalRegulationRule(
            title = title,
            url = url,
            description = description
        )
      }

      override fun newArray(size: Int): Array<CarRentalRegulationRule?> = arrayOfNulls(size)
    }
  }
}
