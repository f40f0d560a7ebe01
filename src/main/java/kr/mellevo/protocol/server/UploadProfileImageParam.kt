/*
 * Holds the file key sent when setting a profile image, which can be serialized by Moshi and
 * kotlinx.serialization and passed through Android Parcels as a single string.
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
public data class UploadProfileImageParam(
  /**
   * 파일 고유키입니다.
   */
  public val fileKey: String,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Only fileKey is written, so createFromParcel reads exactly one string back.
    parcel.run { writeString(fileKey) }
  }

  public class Creator : Parcelable.Creator<UploadProfileImageParam> {
    public override fun createFromParcel(source: Parcel): UploadProfileImageParam =
        UploadProfileImageParam(source.readString() ?: throw NullPointerException("Null is not allowed to be a value of a non-null type String"))

    public override fun newArray(size: Int): Array<UploadProfileImageParam?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<UploadProfileImageParam> = Creator()
  }
}
