/*
 * Holds the promotion pass detail reply: a sale time description, the next pay day, an optional
 * first amount and an amount. On a parcel the fields go in a fixed order: two strings, a presence
 * flag, then the Int32Value's own payload only when the flag is set, then amount as an int.
 * Creator must read in exactly the order writeToParcel writes.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetPromotionMellevoPassDetailResult(
  @SerialName("saleTimeDescription")
  val saleTimeDescription: String,
  @SerialName("nextPayDay")
  val nextPayDay: String,
  @SerialName("firstAmount")
  val firstAmount: Int32Value? = null,
  @SerialName("amount")
  val amount: Int,
) : Parcelable {

  class Creator : Parcelable.Creator<GetPromotionMellevoPassDetailResult> {
    override fun createFromParcel(source: Parcel): GetPromotionMellevoPassDetailResult {
      return GetPromotionMellevoPassDetailResult(
        saleTimeDescription = source.readString()!!,
        nextPayDay = source.readString()!!,
        firstAmount = if (source.readInt() != 0) Int32Value.CREATOR.createFromParcel(source) else null,
        amount = source.readInt(),
      )
    }

    override fun newArray(size: Int): Array<GetPromotionMellevoPassDetailResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetPromotionMellevoPassDetailResult> = Creator()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(saleTimeDescription)
    dest.writeString(nextPayDay)
    if (firstAmount != null) {
      dest.writeInt(1)
      firstAmount.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeInt(amount)
  }
}
