/*
 * Parcelable result that carries no fields. writeToParcel stores only the marker int 1, and
 * CREATOR rebuilds a fresh instance from it.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class UpdatePasswordResult : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @Suppress("unused", "OVERRIDE_DEPRECATION")
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdatePasswordResult> = object : Parcelable.Creator<UpdatePasswordResult> {
      // Reads the single int that writeToParcel wrote; a 0 yields null instead of an instance.
      override fun createFromParcel(source: Parcel): UpdatePasswordResult? = if (source.readInt() != 0) { UpdatePasswordResult() } else { null }
      override fun newArray(size: Int): Array<UpdatePasswordResult?> = arrayOfNulls(size)
    }
  }
}
