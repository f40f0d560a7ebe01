/*
 * Request parameter carrying a single required rental id string. In the parcel form it is only
 * that string, written by writeToParcel and read back by CREATOR.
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
data class GetCarReturnMemoParams(
  val carRentalId: String
): Parcelable {
  companion object {
    @JvmField
    val CREATOR : Parcelable.Creator<GetCarReturnMemoParams> = object : Parcelable.Creator<GetCarReturnMemoParams> {
      override fun createFromParcel(parcel: Parcel) = GetCarReturnMemoParams(
        carRentalId = parcel.readString() !!
      )

      override fun newArray(size: Int) = arrayOfNulls<GetCarReturnMemoParams?>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(carRentalId)
  }
}
