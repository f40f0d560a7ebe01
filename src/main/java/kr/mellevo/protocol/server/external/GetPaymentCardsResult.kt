/*
 * Wraps an optional list of payment cards and makes it Parcelable. The parcel holds an int flag (1
 * when the list is present, 0 when absent), then the count, then each card in order. Creator reads
 * these back in exactly that order, so the two methods must change together.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

import java.util.ArrayList

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetPaymentCardsResult(
    val paymentCards: List<PaymentCard>? = null
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetPaymentCardsResult> = Creator()
  }

  override fun describeContents(): Int = 0

  // Writes a presence flag, then the size and each card when the list is present.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val paymentCards = this.paymentCards
    if (paymentCards != null) {
      parcel.writeInt(1)
      parcel.writeInt(paymentCards.size)
      for (paymentCard in paymentCards) {
        // Each card writes itself and is read back by PaymentCard.CREATOR, so PaymentCard's own
        // write and read must also match.
        paymentCard.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<GetPaymentCardsResult> {
    override fun createFromParcel(`in`: Parcel): GetPaymentCardsResult {
      val list: ArrayList<PaymentCard>?
      if (`in`.readInt() != 0) {
        var size = `in`.readInt()
        list = ArrayList(size)
        while (size != 0) {
          list.add(PaymentCard.CREATOR.createFromParcel(`in`))
          size--
        }
      } else {
        list = null
      }
      return GetPaymentCardsResult(list)
    }

    override fun newArray(size: Int): Array<GetPaymentCardsResult?> = arrayOfNulls(size)
  }

}
