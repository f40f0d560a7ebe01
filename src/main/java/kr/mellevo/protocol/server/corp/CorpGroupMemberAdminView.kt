/*
 * Wraps an optional CorpGroupMember, an admin-role flag and an optional list of CorpCarCug for
 * JSON or Parcel transport. The parcel layout is the member flag and data, then the flag as 1 or
 * 0, then the list flag, its count and its elements. Creator must read exactly this sequence. The
 * nested member is written and read by CorpGroupMember's own parcel methods.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CorpGroupMemberAdminView(
  val corpGroupMember: CorpGroupMember? = null,
  val hasAdminRole: Boolean,
  val listCorpCarCugs: List<CorpCarCug>? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (corpGroupMember != null) {
      parcel.writeInt(1)
      corpGroupMember.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    // hasAdminRole has no default and no presence flag, so it is always written, and the reader
    // treats any non-zero value as true.
    parcel.writeInt(if (hasAdminRole) 1 else 0)
    if (listCorpCarCugs != null) {
      // Presence flag, then the element count, then each element.
      parcel.writeInt(1)
      // The count must come before the elements because the reader uses it to size and loop. An
      // empty list writes 1, 0 and reads back empty, while null writes only 0.
      parcel.writeInt(listCorpCarCugs.size)
      listCorpCarCugs.forEach {
        it.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<CorpGroupMemberAdminView> {
    override fun createFromParcel(parcel: Parcel): CorpGroupMemberAdminView {
      return CorpGroupMemberAdminView(
          if (parcel.readInt() == 0) null else CorpGroupMember.CREATOR.createFromParcel(parcel),
          parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else {
            // For two elements the parcel holds 1, 2, e1, e2, so size is 2 and createFromParcel
            // runs twice.
            val size = parcel.readInt()
            ArrayList<CorpCarCug>(size).apply {
              repeat(size) {
                add(parcelableCreator<CorpCarCug>().createFromParcel(parcel))
              }
            }
          })
    }

    /**
     * Returns an array of the requested length with every slot null.
     */
    override fun newArray(size: Int): Array<CorpGroupMemberAdminView?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CorpGroupMemberAdminView> = Creator()
  }
}
