/*
 * Holds one car-state photo entry (a file key, the car section it shows and a memo) and sends it
 * through an Android Parcel. The three fields are written and read as strings in the same fixed
 * order.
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
data class CarStatePhotoRequest(
  val fileKey: String,
  val section: CarStateSection,
  val memo: String
) : Parcelable {

  class Creator : Parcelable.Creator<CarStatePhotoRequest> {

    /**
     * Fields are read in the order writeToParcel wrote them. A null string throws, and so does a
     * section name that CarStateSection does not know.
     */
    override fun createFromParcel(parcel: Parcel): CarStatePhotoRequest = CarStatePhotoRequest(
      fileKey = parcel.readString()!!,
      section = CarStateSection.valueOf(parcel.readString()!!),
      memo = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<CarStatePhotoRequest?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CarStatePhotoRequest> = Creator()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(fileKey)
    parcel.writeString(section.name)
    parcel.writeString(memo)
  }
}
