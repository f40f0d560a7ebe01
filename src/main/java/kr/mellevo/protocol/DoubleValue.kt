/*
 * Wraps a Double as a value that crosses Android parcels and the annotated JSON and Kotlin
 * serializers. The single double is written and read back in the same order.
 */
package kr.mellevo.protocol

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/** Wrapper message for `double`. */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class DoubleValue(
  /** The double value. */
  val value: Double
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeDouble(value)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<DoubleValue> = object : Creator<DoubleValue> {
      override fun createFromParcel(parcel: Parcel) = DoubleValue(
        value = parcel.readDouble()
      )

      override fun newArray(size: Int): Array<DoubleValue?> = arrayOfNulls(size)
    }
  }

  /**
   * compareTo follows Double.compare, so NaN equals NaN and 0.0 differs from -0.0. This keeps
   * equals consistent with Double.hashCode below.
   */
  override fun equals(other: Any?) =
    this === other || other is DoubleValue && value.compareTo(other.value) == 0

  override fun hashCode() = value.hashCode()

  override fun toString() = buildString {
    append("DoubleValue(value=").append(value).append(")")
  }

}
