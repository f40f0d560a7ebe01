/*
 * Holds one required string, skypassNumber. It can be turned into JSON through its generated Moshi
 * adapter or kotlinx serialization, and it can be passed through an Android Parcel.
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
data class RegisterSkypassMembershipParams(
  val skypassNumber: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes the only field; createFromParcel reads it back from the same position.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(skypassNumber)
  }

  class Creator : Parcelable.Creator<RegisterSkypassMembershipParams> {
    override fun createFromParcel(parcel: Parcel): RegisterSkypassMembershipParams {
      return RegisterSkypassMembershipParams(
        parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<RegisterSkypassMembershipParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RegisterSkypassMembershipParams> = Creator()
  }
}
