/*
 * Empty result type that can travel through JSON and Android parcels; it carries no fields, so a
 * parcel holds only a presence flag.
 */
package kr.mellevo.protocol.server.businessProfile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
class DeleteBusinessProfileResult() : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    // Written as 1 so that createFromParcel, which treats 0 as null, rebuilds an instance.
    parcel.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DeleteBusinessProfileResult> = object : Parcelable.Creator<DeleteBusinessProfileResult> {
      override fun createFromParcel(parcel: Parcel): DeleteBusinessProfileResult? {
        return if (parcel.readInt() == 0) null else DeleteBusinessProfileResult()
      }

      override fun newArray(size: Int): Array<DeleteBusinessProfileResult?> = arrayOfNulls(size)
    }
  }
}
