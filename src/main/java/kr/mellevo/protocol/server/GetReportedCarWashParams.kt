/*
 * Holds a required carRentalId request parameter that can be sent as JSON or through an Android
 * Parcel containing just that one string.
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
public data class GetReportedCarWashParams(
    val carRentalId: String
  ) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(carRentalId)
  }

  public class Creator : Parcelable.Creator<GetReportedCarWashParams> {
    /**
     * Reads the single string written by writeToParcel; the !! throws if the parcel holds null
     * there, keeping carRentalId non-null.
     */
    public override fun createFromParcel(parcel: Parcel): GetReportedCarWashParams =
        GetReportedCarWashParams(
        carRentalId = parcel.readString()!!
    )

    public override fun newArray(size: Int): Array<GetReportedCarWashParams?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<GetReportedCarWashParams> = Creator()
  }
}
