/*
 * Request parameters holding one card identifier, carried across an Android Parcel as a single
 * string and annotated for Moshi and kotlinx.serialization JSON handling.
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
data class SetDefaultPaymentCardParams constructor(
  val cardId: String
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(cardId)
  }

  class Creator : Parcelable.Creator<SetDefaultPaymentCardParams> {
    /**
     * Reads back the single string writeToParcel wrote; the non-null assertion throws if the
     * parcel yields null there.
     */
    override fun createFromParcel(`in`: Parcel) = SetDefaultPaymentCardParams(`in`.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<SetDefaultPaymentCardParams>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SetDefaultPaymentCardParams> = Creator()
  }
}
