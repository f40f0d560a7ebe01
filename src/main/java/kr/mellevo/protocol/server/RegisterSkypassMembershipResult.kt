/*
 * Holds one required string, message, for JSON through its generated Moshi adapter or kotlinx
 * serialization, and for passing through an Android Parcel.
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
data class RegisterSkypassMembershipResult(
  val message: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes the single field; createFromParcel has to read it back in the same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(message)
  }

  class Creator : Parcelable.Creator<RegisterSkypassMembershipResult> {
    override fun createFromParcel(parcel: Parcel): RegisterSkypassMembershipResult {
      return RegisterSkypassMembershipResult(
        parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<RegisterSkypassMembershipResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RegisterSkypassMembershipResult> = Creator()
  }
}
