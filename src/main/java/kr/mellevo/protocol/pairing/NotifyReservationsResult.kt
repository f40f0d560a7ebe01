/*
 * Defines a result type with no fields that can be carried by Moshi, kotlinx.serialization and
 * Android parcels. Its parcel form is one int marker: writing puts 1, and reading returns a new
 * instance when the marker is nonzero.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class NotifyReservationsResult(
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  companion object {
    @field:JvmField
    val CREATOR: Parcelable.Creator<NotifyReservationsResult> =
      object: Parcelable.Creator<NotifyReservationsResult> {
        // A zero marker gives null. writeToParcel above always writes 1, so null only comes from a
        // parcel written some other way.
        override fun createFromParcel(source: Parcel) = if (source.readInt() != 0) NotifyReservationsResult() else null

        override fun newArray(size: Int) = arrayOfNulls<NotifyReservationsResult?>(size)
      }
  }
}
