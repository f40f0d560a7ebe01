/*
 * Holds one required carRentalId string that can be turned into JSON by a generated Moshi adapter,
 * used with kotlinx.serialization, or put into an Android Parcel whose layout is just that one
 * string.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 스마트키 이슈 요청
 */
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class IssueSmartKeyTokenParams(
  val carRentalId: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.carRentalId)
  }

  class Creator : Parcelable.Creator<IssueSmartKeyTokenParams> {
    override fun createFromParcel(parcel: Parcel): IssueSmartKeyTokenParams {
      // Reads back the single string written by writeToParcel, and a null from the parcel fails
      // the cast instead of producing an object with a null id.
      return IssueSmartKeyTokenParams(parcel.readString() as String)
    }

    override fun newArray(size: Int): Array<IssueSmartKeyTokenParams?> {
      return arrayOfNulls(size)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IssueSmartKeyTokenParams> = IssueSmartKeyTokenParams.Creator()
  }
}
