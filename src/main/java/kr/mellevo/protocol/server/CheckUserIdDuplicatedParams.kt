/*
 * Carries one required user id for a duplicate check, serializable to JSON and to an Android
 * Parcel. The parcel holds just the id string, written by writeToParcel and read back from the
 * same position by Creator.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CheckUserIdDuplicatedParams(
  val userId: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(userId)
  }

  class Creator : Parcelable.Creator<CheckUserIdDuplicatedParams> {
    override fun createFromParcel(parcel: Parcel): CheckUserIdDuplicatedParams {
      // The !! throws if the parcel yields a null string.
      return CheckUserIdDuplicatedParams(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<CheckUserIdDuplicatedParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckUserIdDuplicatedParams> = Creator()
  }
}
