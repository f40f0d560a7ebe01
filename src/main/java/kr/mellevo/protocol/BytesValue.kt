/*
 * Holds a byte array as a value that crosses Android parcels and the annotated JSON and Kotlin
 * serializers. Equality, hashing and text use the array's contents, not the reference that a data
 * class would otherwise compare.
 */
package kr.mellevo.protocol

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/** Wrapper message for `bytes`. */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class BytesValue(
  /** The bytes value. */
  val value: ByteArray
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeByteArray(value)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<BytesValue> = object : Creator<BytesValue> {
      // The !! fails on a parcel holding a null array. writeToParcel always writes the non-null
      // value, so a round trip through this class never hits it.
      override fun createFromParcel(parcel: Parcel) = BytesValue(
        value = parcel.createByteArray()!!
      )

      override fun newArray(size: Int): Array<BytesValue?> = arrayOfNulls(size)
    }
  }

  override fun equals(other: Any?) =
    this === other || other is BytesValue && value.contentEquals(other.value)

  override fun hashCode() = value.contentHashCode()

  override fun toString() = buildString {
    append("BytesValue(value=").append(value.contentToString()).append(")")
  }

}
