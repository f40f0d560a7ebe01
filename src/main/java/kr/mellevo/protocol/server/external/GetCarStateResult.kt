/*
 * Wraps an optional CarState answer to a car-state request so it can pass through a Parcel or
 * JSON. Because CarState may be absent, the parcel form starts with an int flag. The Creator reads
 * that flag first to decide whether CarState data follows.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetCarStateResult(
  val carState: CarState? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (this.carState != null) {
      // A flag of 1 means CarState data follows. createFromParcel treats any nonzero flag as
      // present.
      dest.writeInt(1)
      this.carState.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<GetCarStateResult> {
    override fun createFromParcel(parcel: Parcel): GetCarStateResult {
      return GetCarStateResult(if (parcel.readInt() != 0) parcelableCreator<CarState>().createFromParcel(parcel) else null)
    }

    override fun newArray(size: Int): Array<GetCarStateResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetCarStateResult> = Creator()
  }
}
