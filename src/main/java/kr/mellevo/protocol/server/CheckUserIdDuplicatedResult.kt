/*
 * Defines an empty result type that can be sent as a Parcelable and through both JSON serializers.
 * Its parcel form is a single int marker.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 아이디 중복여부를 체크한 결과값
 */
@Serializable

@JsonClass(generateAdapter = true)
@KeepClassMembers
class CheckUserIdDuplicatedResult() : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes 1 as a presence marker, and createFromParcel rebuilds an instance for any nonzero
    // value.
    parcel.writeInt(1)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<CheckUserIdDuplicatedResult> {
    override fun createFromParcel(parcel: Parcel): CheckUserIdDuplicatedResult? {
      // A marker of 0 gives null rather than an object.
      return if (parcel.readInt() != 0) CheckUserIdDuplicatedResult() else null
    }

    override fun newArray(size: Int): Array<CheckUserIdDuplicatedResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckUserIdDuplicatedResult> = Creator()
  }
}
