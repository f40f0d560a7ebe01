/*
 * Holds a request to register a payment card and passes it between Android components as a
 * Parcelable, while its annotations let Moshi and kotlinx.serialization turn it into JSON. Each
 * nullable field is written after a flag int of 1 or 0, and Creator reads the fields back in the
 * same order. Because of that, writeToParcel and createFromParcel must change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class RegisterPaymentCardParams(
  public val paymentCard: PaymentCardItem? = null,
  public val certificationNumber: String,
  public val cardNick: StringValue? = null,
  public val useDefault: BoolValue? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(destination: Parcel, flags: Int) {
    // The flag tells createFromParcel whether a nested object follows, and a missing or reordered
    // flag shifts every later read.
    if (paymentCard != null){ destination.writeInt(1); paymentCard.writeToParcel(destination, 0) } else destination.writeInt(0)
    destination.writeString(certificationNumber)
    if (cardNick != null){ destination.writeInt(1); cardNick.writeToParcel(destination, 0) } else destination.writeInt(0)
    if (useDefault != null){ destination.writeInt(1); useDefault.writeToParcel(destination, 0) } else destination.writeInt(0)
  }

  public class Creator : Parcelable.Creator<RegisterPaymentCardParams> {
    override fun createFromParcel(parcel: Parcel): RegisterPaymentCardParams = RegisterPaymentCardParams(
          (if (parcel.readInt() != 0) parcelableCreator<PaymentCardItem>().createFromParcel(parcel) else null),
          parcel.readString()!!,
          (if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null),
          (if (parcel.readInt() != 0) BoolValue.CREATOR.createFromParcel(parcel) else null)
    )
    override fun newArray(size: Int): Array<RegisterPaymentCardParams?> = arrayOfNulls(size)
  }

  public companion object {
    @kotlin.jvm.JvmField
    public val CREATOR: Parcelable.Creator<RegisterPaymentCardParams> = Creator()
  }
}
