/*
 * Carries the key and expiry time of an uploaded photo, and can move between JSON (through the
 * Moshi and kotlinx.serialization annotations) and Android Parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class UploadPhotoResult(
  /**
   * 파일 고유키입니다.
   */
  public val fileKey: String,
  /**
   * 파일 만료 시각입니다.
   */
  public val expiresAt: Long,
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * Writes fileKey then expiresAt, and createFromParcel reads them in the same order, so the two
   * must change together.
   */
  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(fileKey)
      writeLong(expiresAt)
    }
  }

  public class Creator : Parcelable.Creator<UploadPhotoResult> {
    /**
     * A null string read back throws instead of building an object with a null key.
     */
    public override fun createFromParcel(source: Parcel): UploadPhotoResult =
        UploadPhotoResult(source.readString() ?: throw NullPointerException("Null is not allowed to be a value of a non-null type String"),
        source.readLong())

    public override fun newArray(size: Int): Array<UploadPhotoResult?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<UploadPhotoResult> = Creator()
  }
}
