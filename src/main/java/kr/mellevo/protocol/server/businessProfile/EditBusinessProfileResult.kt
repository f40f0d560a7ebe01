/*
 * Carries an optional BusinessProfile returned by an edit. It is marked for both Moshi and
 * kotlinx.serialization and can also travel through an Android Parcel.
 */
package kr.mellevo.protocol.server.businessProfile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class EditBusinessProfileResult(
  public val businessProfile: BusinessProfile? = null,
) : Parcelable {
  override fun describeContents(): Int = 0
  /**
   * Writes a 1 flag followed by the profile, or a lone 0 when it is null. createFromParcel reads
   * the flag first, so both sides must keep this order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (businessProfile != null) {
      parcel.writeInt(1)
      businessProfile.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }
  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<EditBusinessProfileResult> =
        object : Parcelable.Creator<EditBusinessProfileResult> {
      override fun createFromParcel(parcel: Parcel): EditBusinessProfileResult =
          EditBusinessProfileResult(if (parcel.readInt() != 0) BusinessProfile.CREATOR.createFromParcel(parcel) else null)

      override fun newArray(size: Int): Array<EditBusinessProfileResult?> = arrayOfNulls(size)
    }
  }
}
