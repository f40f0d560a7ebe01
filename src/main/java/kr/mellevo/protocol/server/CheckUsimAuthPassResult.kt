/*
 * Carries the boolean answer to the USIM auth-pass query. The parcel form stores isPass as a
 * single int, and the Creator reads that int back into a new instance.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * USIM 인증 통과 여부 조회 결과
 */
@Serializable

@JsonClass(generateAdapter = true)
@KeepClassMembers
data class CheckUsimAuthPassResult(
  /**
   * USIM 인증 통과 여부
   */
  val isPass: Boolean
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // true is written as 1 and false as 0.
    parcel.writeInt(if (isPass) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<CheckUsimAuthPassResult> {
    override fun createFromParcel(parcel: Parcel): CheckUsimAuthPassResult {
      // Any nonzero int reads back as true. Unlike the Creators for the field-less types, this one
      // never returns null.
      return CheckUsimAuthPassResult(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<CheckUsimAuthPassResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckUsimAuthPassResult> = Creator()
  }
}
