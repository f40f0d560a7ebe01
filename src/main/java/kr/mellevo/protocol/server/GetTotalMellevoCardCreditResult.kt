/*
 * A response value holding a single Long totalCredit. Parcelable support copies it as one long:
 * writeToParcel writes it and Creator reads it back in the same position.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
public data class GetTotalMellevoCardCreditResult(
    public val totalCredit: Long
) : Parcelable {

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
    // This is the only value written, so createFromParcel must read exactly one long, and any
    // added field needs matching write and read order.
    writeLong(totalCredit)
  }

  public class Creator : Parcelable.Creator<GetTotalMellevoCardCreditResult> {

    public override fun createFromParcel(parcel: Parcel): GetTotalMellevoCardCreditResult =
        with(parcel) {
      GetTotalMellevoCardCreditResult(
          totalCredit = readLong())
    }

    public override fun newArray(size: Int): Array<GetTotalMellevoCardCreditResult?> =
        arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<GetTotalMellevoCardCreditResult> = Creator()
  }

}
