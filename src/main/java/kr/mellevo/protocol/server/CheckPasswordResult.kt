/*
 * Holds the outcome of a password check: a required strength and an optional reason, carried both
 * as JSON and as an Android Parcel. writeToParcel and Creator must agree on order: the enum name
 * comes first, then a presence int, then the reason only when that int is 1.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CheckPasswordResult(
  val passwordStrength: PasswordStrength,
  val reason: StringValue? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(passwordStrength.name)
    if (reason != null) {
      writeInt(1)
      reason.writeToParcel(parcel, 0)
    } else {
      writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<CheckPasswordResult> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      // readString()!! throws if the name is missing, and valueOf throws for a name that is not in
      // PasswordStrength.
      CheckPasswordResult(
          passwordStrength = PasswordStrength.valueOf(readString()!!),
          reason = if (readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null
      )
    }

    override fun newArray(size: Int): Array<CheckPasswordResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckPasswordResult> = Creator()
  }
}
