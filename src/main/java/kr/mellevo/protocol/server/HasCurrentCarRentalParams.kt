/*
 * Holds parameters with no fields and is parcelled as a single int 1; the creator builds a fresh
 * instance from any non-zero int and returns null on 0.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class HasCurrentCarRentalParams : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<HasCurrentCarRentalParams?> {
      override fun createFromParcel(parcel: Parcel) =
          if (parcel.readInt() != 0) HasCurrentCarRentalParams() else null
      override fun newArray(size: Int) = arrayOfNulls<HasCurrentCarRentalParams?>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // This lone flag is the whole record and matches the one int createFromParcel reads.
    parcel.writeInt(1)
  }
}
