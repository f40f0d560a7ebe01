/*
 * Carries no fields: as a Parcelable it writes only a presence marker, and for JSON or
 * serialization it stands for an empty object.
 */
package kr.mellevo.protocol.server.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class GetServerTimeParams() : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The marker is always 1, so createFromParcel on this output returns a new instance.
    parcel.writeInt(1)
  }

  class Creator : Parcelable.Creator<GetServerTimeParams> {
    override fun createFromParcel(parcel: Parcel): GetServerTimeParams? {
      // A 0 marker yields null instead of an instance.
      return if (parcel.readInt() != 0)
        GetServerTimeParams()
      else
        null
    }

    override fun newArray(size: Int): Array<GetServerTimeParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetServerTimeParams> = Creator()
  }
}
