/*
 * Holds an owner preference record: an optional Member, a point count, email, phone and an
 * optional terms agreement. It can be carried by Moshi, kotlinx.serialization and Android parcels.
 * The parcel code depends on the write and read order matching exactly: owner flag and body,
 * ownerPoint, email, phone, then terms flag and body.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.Member
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class OwnerPreference(
  val owner: Member? = null,
  val ownerPoint: Int,
  val email: String,
  val phone: String,
  val termsAgreement: OwnerTermsAgreement? = null,
) : Parcelable {
  override fun describeContents() = 0

  /**
   * Each nullable field is preceded by an int flag, 1 when present and 0 when absent, and the
   * reader checks that flag before reading the body. For example, a missing owner writes just 0
   * and the next int read is ownerPoint.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (owner != null) {
      parcel.writeInt(1)
      owner.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeInt(ownerPoint)
    parcel.writeString(email)
    parcel.writeString(phone)
    if (termsAgreement != null) {
      parcel.writeInt(1)
      termsAgreement.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @field:JvmField
    val CREATOR: Parcelable.Creator<OwnerPreference> =
      object: Parcelable.Creator<OwnerPreference> {
        // The constructor arguments are evaluated left to right, which matches the write sequence.
        // The !! on email and phone holds because both were written as non-null strings.
        override fun createFromParcel(source: Parcel): OwnerPreference = OwnerPreference(
          if (source.readInt() != 0) parcelableCreator<Member>().createFromParcel(source) else null,
          source.readInt(),
          source.readString()!!,
          source.readString()!!,
          if (source.readInt() != 0) OwnerTermsAgreement.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<OwnerPreference?>(size)
      }
  }
}
