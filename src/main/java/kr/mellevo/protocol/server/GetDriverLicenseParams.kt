/*
 * A parameter object with no fields that still writes a single 1 to a Parcel, so that its Creator
 * can tell an instance apart from an absent one.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Params for get driver license
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class GetDriverLicenseParams : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  class Creator : Parcelable.Creator<GetDriverLicenseParams> {
    override fun createFromParcel(parcel: Parcel): GetDriverLicenseParams? {
      // Any nonzero int yields a fresh instance, and 0 yields null.
      return if (parcel.readInt() != 0) GetDriverLicenseParams() else null
    }

    override fun newArray(size: Int): Array<GetDriverLicenseParams?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetDriverLicenseParams> = Creator()
  }
}
