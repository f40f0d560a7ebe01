/*
 * Holds a member id and password as a value that Moshi and kotlinx.serialization can handle and
 * that can also cross a Parcel; writeToParcel and Creator.createFromParcel must keep the same
 * field order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class CheckAccountParams(
  val memberId: String,
  val password: String
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Writes memberId and then password, the order the Creator reads them back in.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(memberId)
    dest.writeString(password)
  }

  /**
   * Both reads use !!, so a parcel holding a null string throws a NullPointerException.
   */
  class Creator : Parcelable.Creator<CheckAccountParams> {
    override fun createFromParcel(source: Parcel) = CheckAccountParams(
        source.readString()!!,
        source.readString()!!
    )

    override fun newArray(size: Int) = arrayOfNulls<CheckAccountParams>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckAccountParams> = Creator()
  }
}
