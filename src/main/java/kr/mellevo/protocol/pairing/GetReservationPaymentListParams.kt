/*
 * Same shape as the plain reservation parameters: one reservation identifier string, Parcelable
 * for Android and annotated for Moshi code generation and kotlinx serialization.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetReservationPaymentListParams(
  val reservationId: String
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(reservationId)
  }
  class Creator : Parcelable.Creator<GetReservationPaymentListParams> {
    override fun createFromParcel(parcel: Parcel): GetReservationPaymentListParams {
      // readString()!! throws a NullPointerException if the string at this position of the parcel
      // is null. writeToParcel never writes one, because reservationId is non-null.
      return GetReservationPaymentListParams(parcel.readString()!!)
    }
    override fun newArray(size: Int): Array<GetReservationPaymentListParams?> = arrayOfNulls(size)
  }
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<GetReservationPaymentListParams> = Creator()
  }
}
