/*
 * Holds an optional bizProfileId as request parameters that can be read by Moshi or
 * kotlinx.serialization and passed through Android Parcels.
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
public data class GetPaymentCardsV2Params(
    public val bizProfileId: StringValue? = null,
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * Writes a 1 or 0 presence flag before the StringValue payload, and createFromParcel reads the
   * flag first, so both sides must keep this order.
   */
  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (bizProfileId != null) {
      parcel.writeInt(1)
      bizProfileId.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  public class Creator : Parcelable.Creator<GetPaymentCardsV2Params> {
    public override fun createFromParcel(parcel: Parcel): GetPaymentCardsV2Params =
        GetPaymentCardsV2Params(
        bizProfileId = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null)

    public override fun newArray(size: Int): Array<GetPaymentCardsV2Params?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<GetPaymentCardsV2Params> = Creator()
  }
}
