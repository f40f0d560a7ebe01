/*
 * Holds the id of a business profile to fetch and lets it travel through an Android Parcel.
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
public data class GetBusinessProfileParams(
  public val id: String,
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
  }
  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<GetBusinessProfileParams> =
        object : Parcelable.Creator<GetBusinessProfileParams> {
      // Reads back the single string that writeToParcel wrote. The !! throws if the parcel holds
      // null there, which writeToParcel never writes because id is non-null.
      override fun createFromParcel(parcel: Parcel): GetBusinessProfileParams =
          GetBusinessProfileParams(parcel.readString()!!)

      override fun newArray(size: Int): Array<GetBusinessProfileParams?> = arrayOfNulls(size)
    }
  }
}
