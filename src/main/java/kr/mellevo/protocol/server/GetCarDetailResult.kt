/*
 * Holds an optional car detail and carries it through Android Parcels and JSON. The parcel holds
 * an int flag, followed by the car's own fields only when the car is non-null. The CREATOR reads
 * that flag back, so writer and reader must keep the same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCarDetailResult(
  val car: CarDetail? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GetCarDetailResult> {
      // The car's fields are read through CarDetail.CREATOR only when the flag is nonzero; a zero
      // flag yields a result whose car is null.
      override fun createFromParcel(parcel: Parcel) = GetCarDetailResult(
        car = if (parcel.readInt() != 0) CarDetail.CREATOR.createFromParcel(parcel) else null
      )
      override fun newArray(size: Int) = arrayOfNulls<GetCarDetailResult?>(size)
    }
  }
  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A leading 1/0 marks whether a car follows
    val car = this.car
    if (car != null) {
      parcel.writeInt(1)
      car.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }
}
