/*
 * Carries one message string for a ping request. As a Parcelable it can be passed through an
 * Android Parcel, and its annotations mark it for kotlinx serialization and for a generated Moshi
 * adapter.
 */
package kr.mellevo.protocol.mobile

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * Ping 파라미터 타입입니다.
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
public data class PingParams(
    val message: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Only the message is written, so the parcel holds a single string. createFromParcel must read
   * the same fields back in the same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
    writeString(message)
  }

  @Suppress("UNCHECKED_CAST")
  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<PingParams> = object : Parcelable.Creator<PingParams> {
      override fun createFromParcel(source: Parcel): PingParams = source.run {
        PingParams(
            message = readString() as String
        )
      }

      override fun newArray(size: Int): Array<PingParams?> = arrayOfNulls(size)
    }
  }
}
