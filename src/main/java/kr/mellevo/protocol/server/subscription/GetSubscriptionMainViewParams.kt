/*
 * Parameter object with no fields that serializes to an empty JSON object and parcels as a single
 * int flag.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class GetSubscriptionMainViewParams() : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1) // 기본객체 Parceling 할때 항상 success로 처리
  }

  class Creator : Parcelable.Creator<GetSubscriptionMainViewParams> {
    /**
     * Reads only the flag that writeToParcel writes as 1; any nonzero value gives a new instance
     * and 0 gives null.
     */
    override fun createFromParcel(source: Parcel): GetSubscriptionMainViewParams? {
      return if (source.readInt() != 0) {
        GetSubscriptionMainViewParams()
      } else {
        null
      }
    }
    override fun newArray(size: Int): Array<GetSubscriptionMainViewParams?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR = Creator()
  }
}
