/*
 * Request parameters naming a corp group and a member, serializable by Moshi and
 * kotlinx.serialization and passable as an Android Parcelable.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
public data class GetCorpGroupMemberParams(
  public val corpGroupId: String,
  public val memberId: String
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * Writes corpGroupId then memberId; createFromParcel reads them in that same order, so the two
   * must change together.
   */
  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(corpGroupId)
    parcel.writeString(memberId)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<GetCorpGroupMemberParams> =
        object : Parcelable.Creator<GetCorpGroupMemberParams> {
      // The !! makes a null string in the parcel throw instead of building an object.
      public override fun createFromParcel(parcel: Parcel): GetCorpGroupMemberParams =
          GetCorpGroupMemberParams(parcel.readString()!!, parcel.readString()!!)

      public override fun newArray(size: Int): Array<GetCorpGroupMemberParams?> = arrayOfNulls(size)
    }
  }
}
