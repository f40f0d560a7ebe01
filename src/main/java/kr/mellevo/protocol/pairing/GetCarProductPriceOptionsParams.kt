/*
 * A field-less request type for car product price options that Android can pass in a Parcel, and
 * that is also annotated for Moshi and kotlinx.serialization; its parcel form is a single presence
 * int.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
class GetCarProductPriceOptionsParams
  : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes 1 so that the matching createFromParcel, which reads this int, rebuilds a new empty
    // instance instead of returning null.
    dest.writeInt(1)
  }

  companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<GetCarProductPriceOptionsParams> = object : Parcelable.Creator<GetCarProductPriceOptionsParams> {
          override fun createFromParcel(parcel: Parcel): GetCarProductPriceOptionsParams? {
              // A zero int here gives null rather than an instance.
              val nonNull = parcel.readInt() != 0
              if (nonNull) {
                  return GetCarProductPriceOptionsParams()
              }
              return null
          }

          override fun newArray(size: Int) = arrayOfNulls<GetCarProductPriceOptionsParams?>(size)
      }
  }
}
