/*
 * Wraps an optional CarLight for Parcel, Moshi and kotlinx serialization. Its parcel form is an
 * int presence flag followed, only when the flag is 1, by the CarLight's own fields.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetCarLightResult(
  val car: CarLight? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    car.let {
      if (it != null) {
        dest.writeInt(1)
        it.writeToParcel(dest, 0)
      } else {
        dest.writeInt(0)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GetCarLightResult> {
      override fun createFromParcel(parcel: Parcel) = GetCarLightResult(
        car = parcel.run {
          // Any nonzero flag counts as present, so the order of values written by writeToParcel
          // must match what is read here.
          if (readInt() != 0) parcelableCreator<CarLight>().createFromParcel(parcel) else null
        }
      )

      override fun newArray(size: Int): Array<GetCarLightResult?> = arrayOfNulls(size)
    }
  }
}
