/*
 * Reports whether an account check passed, along with the member when there is one, and can cross
 * a Parcel as well as JSON. Parceling writes a presence flag before the optional member, so the
 * reader knows whether to read one.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class CheckAccountResult(
  val isVaild: Boolean,
  val member: Member? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (isVaild) 1 else 0)
    // A flag of 0 alone stands for a null member, and a flag of 1 is followed by the member's own
    // fields.
    if (member != null) {
      dest.writeInt(1)
      member.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<CheckAccountResult> {
    override fun createFromParcel(source: Parcel) = CheckAccountResult(
        source.readInt() != 0,
        if (source.readInt() != 0) parcelableCreator<Member>().createFromParcel(source) else null
    )

    override fun newArray(size: Int) = arrayOfNulls<CheckAccountResult>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckAccountResult> = Creator()
  }
}
