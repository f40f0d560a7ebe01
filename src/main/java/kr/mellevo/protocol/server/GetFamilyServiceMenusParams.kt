/*
 * Makes the field-less GetFamilyServiceMenusParams parcelable by writing only a presence flag,
 * which the nested Creator reads back.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
class GetFamilyServiceMenusParams : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The 1 is a non-null flag; createFromParcel treats any non-zero value as present.
    dest.writeInt(1)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<GetFamilyServiceMenusParams> {
    override fun createFromParcel(source: Parcel): GetFamilyServiceMenusParams? {
      val notNull = source.readInt() != 0
      // A zero flag yields null rather than an instance.
      return if (notNull) GetFamilyServiceMenusParams() else null
    }

    override fun newArray(size: Int): Array<GetFamilyServiceMenusParams?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetFamilyServiceMenusParams> = Creator()
  }
}
