/*
 * Single-field request parameter holding an identifier, usable as JSON, through kotlinx
 * serialization or as Parcel data.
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
data class SendSmsMoPushParams(
  val identifier: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    // Written as the only entry, matching the single readString in CREATOR.
    parcel.writeString(identifier)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SendSmsMoPushParams> =
      object : Parcelable.Creator<SendSmsMoPushParams> {
        // The non-null assertion throws a NullPointerException if the parcel holds a null string
        // at this position.
        override fun createFromParcel(parcel: Parcel): SendSmsMoPushParams =
          SendSmsMoPushParams(parcel.readString()!!)

        override fun newArray(size: Int): Array<SendSmsMoPushParams?> = arrayOfNulls(size)
      }
  }
}
