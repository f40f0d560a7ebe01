/*
 * Empty result type with no fields, set up for Moshi, kotlinx.serialization and Android Parcel.
 * Parceling writes only a presence flag of 1, which Creator reads back to decide between returning
 * an instance or null.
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
public class DeleteCorpGroupMemberResult : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  public class Creator : Parcelable.Creator<DeleteCorpGroupMemberResult> {
    override fun createFromParcel(parcel: Parcel): DeleteCorpGroupMemberResult? {
      val nonNull = parcel.readInt()
      // A flag of 0 gives null, although writeToParcel here only ever writes 1.
      if (nonNull == 0) {
        return null
      }
      return DeleteCorpGroupMemberResult(
          )
    }

    override fun newArray(size: Int): Array<DeleteCorpGroupMemberResult?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<DeleteCorpGroupMemberResult> = Creator()
  }
}
