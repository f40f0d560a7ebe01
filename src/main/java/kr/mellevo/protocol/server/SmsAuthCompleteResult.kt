/*
 * Marks a completed SMS authentication with a payload that has no fields, usable as a Parcelable
 * and through Moshi or kotlinx.serialization.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
class SmsAuthCompleteResult : Parcelable {
  companion object {
    @field:JvmField
    val CREATOR: Parcelable.Creator<SmsAuthCompleteResult> = object : Parcelable.Creator<SmsAuthCompleteResult> {
      // writeToParcel always writes 1, so a parcel it wrote yields a new instance; a 0 read here
      // yields null.
      override fun createFromParcel(source: Parcel): SmsAuthCompleteResult? = if (source.readInt() != 0)
          SmsAuthCompleteResult() else null
      override fun newArray(size: Int): Array<SmsAuthCompleteResult?> = arrayOfNulls(size)
    }
  }
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeInt(1)
  }
}
