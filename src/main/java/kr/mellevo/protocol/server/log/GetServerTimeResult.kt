/*
 * Holds an optional server time and moves it across a Parcel by writing a presence int ahead of
 * the Int64Value body. The Creator reads the same int first and only then parses the body, so both
 * sides must keep this order.
 */
package kr.mellevo.protocol.server.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int64Value
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetServerTimeResult(
  val serverTimeMs: Int64Value? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      // Writes 1 then the value, or just 0 when absent, letting createFromParcel tell null apart
      // from a stored value.
      if (serverTimeMs != null) {
        writeInt(1)
        serverTimeMs.writeToParcel(this, 0)
      } else writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<GetServerTimeResult> {
    override fun createFromParcel(parcel: Parcel): GetServerTimeResult {
      return GetServerTimeResult(
          serverTimeMs = if (parcel.readInt() != 0)
            Int64Value.CREATOR.createFromParcel(parcel)
          else
            null
      )
    }

    override fun newArray(size: Int): Array<GetServerTimeResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetServerTimeResult> = Creator()
  }
}
