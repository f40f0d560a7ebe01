/*
 * Holds one paid item as an immutable value that Moshi or kotlinx.serialization can map to JSON
 * and that Android can pass between components as a Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class PaidItem(
  val name: String,
  val price: Int,
  val createdAt: Long,
  val receiptUrl: String
) : Parcelable {
  override fun describeContents(): Int = 0
  /**
   * Writes the fields in constructor order; createFromParcel reads them back in the same order and
   * types, so reordering either side shifts every later value.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeInt(price)
    dest.writeLong(createdAt)
    dest.writeString(receiptUrl)
  }

  class Creator : Parcelable.Creator<PaidItem> {
    override fun createFromParcel(source: Parcel): PaidItem = PaidItem(
      source.readString()!!,
      source.readInt(),
      source.readLong(),
      source.readString()!!
    )

    override fun newArray(size: Int): Array<PaidItem?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PaidItem> = Creator()
  }
}
