/*
 * Holds a badge's type and title and carries it across Android Parcels. writeToParcel stores the
 * enum's name and then the title, and CREATOR reads the two strings back in that same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class Badge(
  val type: BadgeType,
  val title: String
) : Parcelable {

  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) = with (out) {
    writeString(type.name)
    writeString(title)
  }

  @KeepClassMembers
  enum class BadgeType {
    @MemberAnnotation
    UNKNOWN_BADGE_TYPE,

    NORMAL,
    MARKETING
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<Badge> {

      override fun newArray(size: Int) = arrayOfNulls<Badge>(size)
      override fun createFromParcel(parcel: Parcel) = with (parcel) {
        // valueOf throws on a name that is not in BadgeType, and each !! throws if its string was
        // written as null.
        Badge(
            type = BadgeType.valueOf(readString()!!),
            title = readString()!!
        )
      }
    }
  }
}
