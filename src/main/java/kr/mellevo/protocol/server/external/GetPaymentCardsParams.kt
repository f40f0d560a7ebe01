/*
 * Holds the member id sent when requesting payment cards, and makes it Parcelable by writing and
 * reading back that single string in the same order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetPaymentCardsParams(
  val memberId: String
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetPaymentCardsParams> = Creator()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(memberId)
  }

  class Creator : Parcelable.Creator<GetPaymentCardsParams> {
    /**
     * Reads the one string that writeToParcel wrote; if the parcel holds null here, the !! throws,
     * so the parcel must come from writeToParcel above.
     */
    override fun createFromParcel(`in`: Parcel): GetPaymentCardsParams =
        GetPaymentCardsParams(`in`.readString()!!)

    override fun newArray(size: Int): Array<GetPaymentCardsParams?> = arrayOfNulls(size)
  }

}
