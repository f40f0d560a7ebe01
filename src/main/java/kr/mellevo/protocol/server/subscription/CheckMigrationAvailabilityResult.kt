/*
 * Holds the answer to whether the current plan can be upgraded or downgraded to another plan, and
 * whether that change is refundable. It travels as JSON or is written to a Parcel.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 다른 플랜으로 업그레이드 & 다운그레이드 가능한지 응답 *
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CheckMigrationAvailabilityResult(

    /**
     * 환불 가능 여부 *
     */
    val refundable: Boolean,

    /**
     * 업그레이드 & 다운그레이드 가능 여부 *
     */
    val available: Boolean
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Each Boolean is written as an int, refundable first and then available. createFromParcel must
   * read them in this same order; both are plain ints, so a swap would go unnoticed.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (refundable) 1 else 0)
    parcel.writeInt(if (available) 1 else 0)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<CheckMigrationAvailabilityResult> = object : Parcelable.Creator<CheckMigrationAvailabilityResult> {

      override fun createFromParcel(parcel: Parcel): CheckMigrationAvailabilityResult {
        return CheckMigrationAvailabilityResult(parcel.readInt() != 0, parcel.readInt() != 0)
      }

      override fun newArray(size: Int): Array<CheckMigrationAvailabilityResult?> {
        return arrayOfNulls(size)
      }
    }
  }
}
