/*
 * Serves as a parameter object with no fields that can cross Android Parcels. Writing stores only
 * a marker int of 1, and Creator reads that int back, returning null for 0 and a fresh instance
 * for any other value.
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
class GetCarLightParams : Parcelable {
  override fun describeContents() = 0

  class Creator : Parcelable.Creator<GetCarLightParams> {
    override fun createFromParcel(parcel: Parcel) = when (parcel.readInt()) {
      0 -> null
      else -> GetCarLightParams()
    }

    override fun newArray(size: Int) = arrayOfNulls<GetCarLightParams>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetCarLightParams> = Creator()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
