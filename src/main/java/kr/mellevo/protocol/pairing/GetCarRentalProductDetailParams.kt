/*
 * Request parameters naming a car by carId, passed between Android components as a Parcel that
 * holds just that one string.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class GetCarRentalProductDetailParams(
  val carId: String
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(carId)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<GetCarRentalProductDetailParams> = Creator()
  }

  public class Creator : Parcelable.Creator<GetCarRentalProductDetailParams> {
    public override fun createFromParcel(source: Parcel): GetCarRentalProductDetailParams =
        GetCarRentalProductDetailParams(
        carId = source.readString()!!,
      )

    public override fun newArray(size: Int): Array<GetCarRentalProductDetailParams?> =
        arrayOfNulls(size)
  }
}
