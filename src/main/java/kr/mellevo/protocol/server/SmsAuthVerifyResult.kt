/*
 * Holds a verified token and its expiry time, and serializes itself into an Android Parcel so it
 * can be passed between components.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class SmsAuthVerifyResult(
    val verifiedToken: String,
    val expiresAt: Long // Millisecond UTC Timestamp
) : Parcelable {

  /**
   * The write order must match createFromParcel below, with the string first and then the long.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(verifiedToken)
    dest.writeLong(expiresAt)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SmsAuthVerifyResult> = object : Parcelable.Creator<SmsAuthVerifyResult> {
      override fun createFromParcel(source: Parcel): SmsAuthVerifyResult {
        // readString may return null, and the !! turns that into a NullPointerException instead of
        // a result without a token.
        return SmsAuthVerifyResult(
            verifiedToken = source.readString()!!,
            expiresAt = source.readLong()
        )
      }

      override fun newArray(size: Int): Array<SmsAuthVerifyResult?> {
        return arrayOfNulls(size)
      }
    }
  }
}
