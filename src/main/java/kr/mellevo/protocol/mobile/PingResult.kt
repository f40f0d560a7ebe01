/*
 * Holds the message returned by a ping and makes it Parcelable. Its annotations mark it for
 * kotlinx serialization and for Moshi adapter generation.
 */
package kr.mellevo.protocol.mobile

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * Ping 결과 타입입니다.
 *
 * @param message 전달받은 메세지입니다.
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
public data class PingResult(
    val message: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The parcel holds just one string, and createFromParcel reads it back from the same position.
   * Adding a field means updating both sides in matching order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
    writeString(message)
  }

  @Suppress("UNCHECKED_CAST")
  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<PingResult> = object : Parcelable.Creator<PingResult> {
      override fun createFromParcel(source: Parcel): PingResult = source.run {
        PingResult(
            message = readString() as String
        )
      }

      override fun newArray(size: Int): Array<PingResult?> = arrayOfNulls(size)
    }
  }
}
