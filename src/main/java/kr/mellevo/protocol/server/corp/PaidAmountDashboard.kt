/*
 * Holds a range label together with discount and payment totals, in a form that Moshi,
 * kotlinx.serialization and Android parcels can all carry. The parcel code writes and reads the
 * three fields in one fixed order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
public data class PaidAmountDashboard(
  public val rangeText: String,
  public val discountAmount: Int,
  public val paymentAmount: Int,
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * The order here must match the reads in Creator.createFromParcel: text first, then discount,
   * then payment.
   */
  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(rangeText)
    parcel.writeInt(discountAmount)
    parcel.writeInt(paymentAmount)
  }

  public class Creator : Parcelable.Creator<PaidAmountDashboard> {
    /**
     * The !! throws if the parcel holds null where rangeText was written.
     */
    public override fun createFromParcel(parcel: Parcel): PaidAmountDashboard =
        PaidAmountDashboard(parcel.readString()!!, parcel.readInt(), parcel.readInt())

    public override fun newArray(size: Int): Array<PaidAmountDashboard?> = arrayOfNulls(size)
  }

  public companion object {
    @Suppress(names = ["unused"])
    @JvmField
    public val CREATOR: Parcelable.Creator<PaidAmountDashboard> = Creator()
  }
}
