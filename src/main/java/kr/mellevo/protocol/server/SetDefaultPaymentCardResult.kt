/*
 * Fieldless result type that passes through an Android Parcel as one int marker and is annotated
 * for Moshi and kotlinx.serialization JSON handling.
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
class SetDefaultPaymentCardResult : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  class Creator : Parcelable.Creator<SetDefaultPaymentCardResult> {
    /**
     * A zero marker gives null; the 1 written by writeToParcel, or any other nonzero int, gives a
     * new instance.
     */
    override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) SetDefaultPaymentCardResult() else null
    override fun newArray(size: Int) = arrayOfNulls<SetDefaultPaymentCardResult>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SetDefaultPaymentCardResult> = Creator()
  }
}
