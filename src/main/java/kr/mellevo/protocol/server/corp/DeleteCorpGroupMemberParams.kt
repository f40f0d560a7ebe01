/*
 * Request payload carrying a member id and a corporate group id, serializable through Moshi,
 * kotlinx.serialization and Android Parcel. writeToParcel and Creator must use the same field
 * order: memberId first, then corpGroupId.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class DeleteCorpGroupMemberParams(
  public val memberId: String,
  public val corpGroupId: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(memberId)
    parcel.writeString(corpGroupId)
  }

  public class Creator : Parcelable.Creator<DeleteCorpGroupMemberParams> {
    override fun createFromParcel(parcel: Parcel): DeleteCorpGroupMemberParams {
      // Reads in the same order that writeToParcel writes. A null string in either slot throws
      // NullPointerException through !!.
      return DeleteCorpGroupMemberParams(
          parcel.readString()!!,
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<DeleteCorpGroupMemberParams?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<DeleteCorpGroupMemberParams> = Creator()
  }
}
