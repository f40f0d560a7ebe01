/*
 * Carries an access token and a member id, which can be converted to JSON or written to and read
 * from an Android Parcel, where both strings go in the same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class SignInBySnsResult(
  val accessToken: String,
  val memberId: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(accessToken)
    writeString(memberId)
  }

  class Creator : Parcelable.Creator<SignInBySnsResult> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      // Reads in the order writeToParcel wrote; !! throws if either string comes back null.
      SignInBySnsResult(readString()!!, readString()!!)
    }

    override fun newArray(size: Int): Array<SignInBySnsResult?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SignInBySnsResult> = Creator()
  }
}
