/*
 * Holds a pair of longs that can be sent through an Android Parcel or serialized as JSON.
 * writeToParcel and Creator.createFromParcel must agree on order: start first, then end.
 */
package kr.mellevo.protocol

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class LongRange(
    val start: Long,
    val end: Long
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(start)
    dest.writeLong(end)
  }

  companion object {

    @Suppress("UNUSED")
    @JvmField
    val CREATOR: Parcelable.Creator<LongRange> = Creator()
  }

  @Suppress("UNUSED")
  internal class Creator : Parcelable.Creator<LongRange> {

    override fun createFromParcel(source: Parcel): LongRange {
      // Arguments are evaluated left to right, so the first long read becomes start, matching
      // writeToParcel.
      return LongRange(source.readLong(), source.readLong())
    }

    override fun newArray(size: Int): Array<LongRange?> {
      return arrayOfNulls(size)
    }
  }
}
