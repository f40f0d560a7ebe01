/*
 * Defines an empty parameter type for the USIM auth-pass query that can be parcelled and
 * serialized as JSON. Its parcel form is one int marker.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable

@JsonClass(generateAdapter = true)
@KeepClassMembers
class CheckUsimAuthPassParams() : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes marker 1, and the Creator builds a new instance for any nonzero value and returns
    // null for 0.
    parcel.writeInt(1)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<CheckUsimAuthPassParams> {
    override fun createFromParcel(parcel: Parcel): CheckUsimAuthPassParams? {
      return if (parcel.readInt() != 0) CheckUsimAuthPassParams() else null
    }

    override fun newArray(size: Int): Array<CheckUsimAuthPassParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckUsimAuthPassParams> = Creator()
  }
}
