/*
 * Holds a non-null car id for Parcel, Moshi and kotlinx serialization. writeToParcel stores only
 * that string, and CREATOR reads it back in the same order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class GetCarProductDescriptionsParams(
  val carId: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(carId)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GetCarProductDescriptionsParams> {
      // The !! throws if the parcel holds a null string where carId is expected.
      override fun createFromParcel(parcel: Parcel) = GetCarProductDescriptionsParams(
        carId = parcel.readString()!!
      )

      override fun newArray(size: Int): Array<GetCarProductDescriptionsParams?> = arrayOfNulls(size)
    }
  }
}
