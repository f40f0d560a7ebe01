/*
 * Holds the car identifier for a car-state request and lets it be sent between processes in a
 * Parcel or written as JSON. The parcel format is one string: writeToParcel writes it and Creator
 * reads it back in the same order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetCarStateParams(
  val carId: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.carId)
  }

  class Creator : Parcelable.Creator<GetCarStateParams> {
    override fun createFromParcel(parcel: Parcel): GetCarStateParams {
      // A null string in the parcel makes this throw, because carId cannot be null.
      return GetCarStateParams(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<GetCarStateParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetCarStateParams> = Creator()
  }
}
