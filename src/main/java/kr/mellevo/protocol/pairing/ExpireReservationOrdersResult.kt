/*
 * Parcels the property-less ExpireReservationOrdersResult as a single int flag. writeToParcel
 * always writes 1. Creator builds a fresh instance when it reads a nonzero int and returns null
 * when it reads zero.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
class ExpireReservationOrdersResult : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  class Creator : Parcelable.Creator<ExpireReservationOrdersResult> {
    /**
     * Nullable result: reading 0 gives null instead of an instance, so callers of createFromParcel
     * must handle null.
     */
    override fun createFromParcel(source: Parcel): ExpireReservationOrdersResult? =
        if (source.readInt() != 0) ExpireReservationOrdersResult() else null

    override fun newArray(size: Int): Array<out ExpireReservationOrdersResult?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ExpireReservationOrdersResult> = Creator()
  }
}
