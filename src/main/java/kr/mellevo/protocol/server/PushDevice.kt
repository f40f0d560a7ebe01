/*
 * Holds a push target, an Os value plus a token string, and flattens it to a Parcel as the enum
 * name followed by the token; Creator reads the two back in that same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Os
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class PushDevice(
  val os: Os,
  val pushToken: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(os.name)
    parcel.writeString(pushToken)
  }

  class Creator : Parcelable.Creator<PushDevice> {
    /**
     * Os.valueOf throws on an unknown name, and !! throws if either string was null.
     */
    override fun createFromParcel(parcel: Parcel) = PushDevice(
        os = Os.valueOf(parcel.readString()!!),
        pushToken = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<PushDevice?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PushDevice> = Creator()
  }
}
