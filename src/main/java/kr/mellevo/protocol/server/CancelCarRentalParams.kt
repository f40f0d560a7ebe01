/*
 * Carries the id of a car rental to cancel, and can be converted to JSON by Moshi or
 * kotlinx.serialization and written into an Android Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 차량 대여 취소
 *
 * @param carRentalId 대여 번호
 */
@Serializable
@JsonClass(
    generateAdapter = true
)
@KeepClassMembers
data class CancelCarRentalParams(
    val carRentalId: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CancelCarRentalParams> = Creator()
  }

  class Creator : Parcelable.Creator<CancelCarRentalParams> {
    override fun createFromParcel(parcel: Parcel): CancelCarRentalParams {
      // Reads the one string that writeToParcel wrote; the !! throws if that slot holds null.
      return CancelCarRentalParams(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<CancelCarRentalParams?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(carRentalId)
  }
}
