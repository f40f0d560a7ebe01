/*
 * Holds a single paidAmount integer that can be serialized as JSON or written to and rebuilt from
 * an Android Parcel through CREATOR.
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
public data class PayCorpUnPaidResult(
  public val paidAmount: Int,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    // This is the only value written; createFromParcel reads it back with readInt, so the two must
    // stay matched in type and order.
    parcel.writeInt(paidAmount)
  }

  public class Creator : Parcelable.Creator<PayCorpUnPaidResult> {
    public override fun createFromParcel(source: Parcel): PayCorpUnPaidResult =
        PayCorpUnPaidResult(
      paidAmount = source.readInt(),
    )


    public override fun newArray(size: Int): Array<PayCorpUnPaidResult?> {
      return arrayOfNulls(size)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<PayCorpUnPaidResult> = Creator()
  }
}
