/*
 * Request parameters pushId, hashKey and os, which can also be carried through Android Parcels.
 * writeToParcel writes all three as strings in declaration order, and CREATOR reads them back in
 * that same order, so the two must change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Os
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class UpdatePushAsOpenParams(
  val pushId: String,
  val hashKey: String,
  val os: Os
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(pushId)
    dest.writeString(hashKey)
    // Stored by name so that CREATOR can restore it with Os.valueOf.
    dest.writeString(os.name)
  }

  @Suppress("unused", "OVERRIDE_DEPRECATION")
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdatePushAsOpenParams> = object : Parcelable.Creator<UpdatePushAsOpenParams> {
      // A null string fails the !! check, and a name that Os.valueOf does not recognise throws.
      override fun createFromParcel(source: Parcel): UpdatePushAsOpenParams = UpdatePushAsOpenParams(source.readString()!!, source.readString()!!, Os.valueOf(source.readString()!!))
      override fun newArray(size: Int): Array<UpdatePushAsOpenParams?> = arrayOfNulls(size)
    }
  }
}
