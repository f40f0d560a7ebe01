/*
 * ListUnpaidParams has no fields, so its parcel form is a single int. writeToParcel always writes
 * 1. CREATOR reads that int back and returns a new instance when it is nonzero, or null when it is
 * zero.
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
class ListUnpaidParams : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // createFromParcel reads exactly this one int, which keeps any following parcel data aligned.
    parcel.writeInt(1)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ListUnpaidParams> = object : Parcelable.Creator<ListUnpaidParams> {
      override fun createFromParcel(`in`: Parcel): ListUnpaidParams? {
        return if (`in`.readInt() != 0) {
          ListUnpaidParams()
        } else null
      }

      override fun newArray(size: Int): Array<ListUnpaidParams?> {
        return arrayOfNulls(size)
      }
    }

  }
}
