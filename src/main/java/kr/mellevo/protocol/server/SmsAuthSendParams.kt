/*
 * Wraps one phone string as a value type that can pass through an Android Parcel and be mapped to
 * JSON by Moshi or kotlinx.serialization.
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
data class SmsAuthSendParams(val phone: String) : Parcelable {
  companion object {
    @field:JvmField
    val CREATOR: Parcelable.Creator<SmsAuthSendParams> = object : Parcelable.Creator<SmsAuthSendParams> {
      // Reads back the one string that writeToParcel wrote; !! throws if that slot holds null.
      override fun createFromParcel(source: Parcel): SmsAuthSendParams = SmsAuthSendParams(source.readString()!!)
      override fun newArray(size: Int): Array<SmsAuthSendParams?> = arrayOfNulls(size)
    }
  }
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeString(phone)
  }
}
