/*
 * Holds an optional corporate group, member and business profile together as one record that can
 * be sent as JSON or through an Android Parcel. writeToParcel puts the three fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so any change to one
 * must be mirrored in the other. CREATOR is how Android rebuilds the object from a Parcel.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.Member
import kr.mellevo.protocol.server.businessProfile.BusinessProfile

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CorpGroupMember(
  val corpGroup: CorpGroup? = null,
  val member: Member? = null,
  val businessProfile: BusinessProfile? = null
) : Parcelable {
  /**
   * Returning 0 means no file descriptors are reported among the contents.
   */
  override fun describeContents(): Int {
    return 0
  }

  // Each nullable field is written after a presence flag (1 = present, 0 = null).
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (corpGroup != null) {
      parcel.writeInt(1)
      // The nested object writes its own layout directly after its flag, and the reader expects it
      // at exactly that position.
      corpGroup.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }

    if (member != null) {
      parcel.writeInt(1)
      member.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }

    if (businessProfile != null) {
      parcel.writeInt(1)
      businessProfile.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<CorpGroupMember> {
    override fun createFromParcel(parcel: Parcel): CorpGroupMember {
      // Kotlin evaluates the arguments left to right, so each readInt takes a flag just before
      // that field's data; for example, a parcel of 0, 1, member data, 0 gives a null group, a
      // member and a null profile.
      return CorpGroupMember(
          if (parcel.readInt() == 0) null else CorpGroup.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else parcelableCreator<Member>().createFromParcel(parcel),
          if (parcel.readInt() == 0) null else BusinessProfile.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<CorpGroupMember?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CorpGroupMember> = Creator()
  }
}
