/*
 * Holds an optional BusinessProfile and makes it Parcelable. writeToParcel writes an int presence
 * flag, then the profile only when there is one, and CREATOR reads that same flag first to decide
 * whether a profile follows.
 */
package kr.mellevo.protocol.server.businessProfile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetBusinessProfileResult(
  val businessProfile: BusinessProfile? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Flag 1 is followed by the profile's own parcel data; flag 0 stands alone when the profile is
    // null.
    businessProfile?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetBusinessProfileResult> = object :
        Parcelable.Creator<GetBusinessProfileResult> {
      override fun createFromParcel(parcel: Parcel): GetBusinessProfileResult {
        return GetBusinessProfileResult(
            businessProfile = when (parcel.readInt()) {
              0 -> null
              else -> BusinessProfile.CREATOR.createFromParcel(parcel)
            }
        )
      }

      override fun newArray(size: Int): Array<GetBusinessProfileResult?> = arrayOfNulls(size)
    }
  }
}
