/*
 * Holds a card id and an optional car rental id, which can be serialized as JSON or written to and
 * rebuilt from an Android Parcel through writeToParcel and CREATOR.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class PayCorpUnPaidParams(
  public val cardId: String,
  public val carRentalId: String? = null,
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * Writes cardId and then carRentalId; createFromParcel reads them back in this same order, so
   * the two methods must change together.
   */
  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(cardId)
    parcel.writeString(carRentalId)
  }

  public class Creator : Parcelable.Creator<PayCorpUnPaidParams> {
    /**
     * A null first string in the parcel makes the !! throw, since cardId cannot be null.
     */
    public override fun createFromParcel(source: Parcel): PayCorpUnPaidParams =
        PayCorpUnPaidParams(
      cardId = source.readString()!!,
      carRentalId = source.readString(),
    )


    public override fun newArray(size: Int): Array<PayCorpUnPaidParams?> {
      return arrayOfNulls(size)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<PayCorpUnPaidParams> = Creator()
  }
}
