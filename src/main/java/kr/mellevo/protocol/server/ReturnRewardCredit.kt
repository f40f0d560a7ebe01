/*
 * Holds a credit amount that kotlinx.serialization, Moshi and Android Parcel can all serialize.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ReturnRewardCredit(val amount: Int) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The parcel form is a single int that Creator reads back in the same position.
   */
  override fun writeToParcel(dest: Parcel, ignored: Int) = with(dest) {
    writeInt(amount)
  }

  class Creator : Parcelable.Creator<ReturnRewardCredit> {
    override fun createFromParcel(source: Parcel): ReturnRewardCredit = source.run {
      ReturnRewardCredit(
        amount = readInt(),
      )
    }

    override fun newArray(size: Int): Array<out ReturnRewardCredit?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ReturnRewardCredit> = Creator()
  }
}
