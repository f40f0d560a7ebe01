/*
 * Holds one FAQ entry and lets Android pass it through a Parcel by writing its four fields in
 * sequence, then rebuilding it in Creator from that same sequence.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class Faq(val id: String, val title: String, val content: String, val createdAt: Long) : Parcelable {
  override fun describeContents() = 0

  class Creator : Parcelable.Creator<Faq> {
    /**
     * Reads must follow the exact order writeToParcel uses. The non-null assertions throw a
     * NullPointerException if a string slot holds null.
     */
    override fun createFromParcel(parcel: Parcel) = Faq(
      id = parcel.readString()!!,
      title = parcel.readString()!!,
      content = parcel.readString()!!,
      createdAt = parcel.readLong(),
    )

    override fun newArray(size: Int) = arrayOfNulls<Faq>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Faq> = Creator()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(id)
    writeString(title)
    writeString(content)
    writeLong(createdAt)
  }
}
