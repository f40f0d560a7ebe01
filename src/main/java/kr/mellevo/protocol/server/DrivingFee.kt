/*
 * Wraps an optional list of driving fee entries that can be read from or written to JSON and
 * passed through a Parcel. The parcel layout starts with an int flag, 0 for a null list and 1
 * otherwise. The flag is followed by the entry count and then each entry in order, and Creator
 * reads back that same layout.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class DrivingFee(
    val entries: List<DrivingFeeEntry>? = null)
  : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The flag keeps null apart from empty. An empty list writes 1, 0 and reads back as an empty
    // list, not null.
    if (entries == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(entries.size)
      for (entry in entries) {
        // Entries are written inline with no per-item flag. For example, two entries write 1, 2,
        // then both entries, and DrivingFeeEntry.CREATOR must read each one in the same format.
        entry.writeToParcel(parcel, 0)
      }
    }
  }

  class Creator : Parcelable.Creator<DrivingFee> {
    override fun createFromParcel(parcel: Parcel): DrivingFee {
      return DrivingFee(
        entries = if (parcel.readInt() != 0) {
          val entriesSize = parcel.readInt()
          // The capacity is taken straight from the count that was read, so the count and the
          // entry data that follow it must agree.
          ArrayList<DrivingFeeEntry>(entriesSize).apply {
            repeat(entriesSize) {
              add(DrivingFeeEntry.CREATOR.createFromParcel(parcel))
            }
          }
        } else {
          null
        },
      )
    }

    override fun newArray(size: Int): Array<DrivingFee?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DrivingFee> = Creator()
  }
}
