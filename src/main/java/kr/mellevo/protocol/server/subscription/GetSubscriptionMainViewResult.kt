/*
 * Response carrying a single url string, converted by a generated Moshi adapter and parcelable as
 * that one string.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class GetSubscriptionMainViewResult(
    val url: String
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(url)
  }

  class Creator : Parcelable.Creator<GetSubscriptionMainViewResult> {
    /**
     * Must read in the order writeToParcel writes, and a null string from the parcel throws
     * NullPointerException through the !! assertion.
     */
    override fun createFromParcel(source: Parcel): GetSubscriptionMainViewResult {
      return GetSubscriptionMainViewResult(source.readString()!!)
    }

    override fun newArray(size: Int): Array<GetSubscriptionMainViewResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR = Creator()
  }
}
