/*
 * Empty result type that can be carried as JSON, through kotlinx serialization or in a Parcel; the
 * Parcel form holds only a presence flag.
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
class SendReturnFeedbackResult : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    // Presence marker; createFromParcel builds a new instance when it reads any nonzero value and
    // returns null when it reads 0.
    parcel.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SendReturnFeedbackResult> =
      object : Parcelable.Creator<SendReturnFeedbackResult> {
        override fun createFromParcel(parcel: Parcel): SendReturnFeedbackResult? {
          return if (parcel.readInt() != 0) SendReturnFeedbackResult() else null
        }

        override fun newArray(size: Int): Array<SendReturnFeedbackResult?> = arrayOfNulls(size)
      }
  }
}
