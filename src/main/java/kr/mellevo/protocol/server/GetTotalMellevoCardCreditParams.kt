/*
 * An empty parameter type that is Parcelable: it has no fields, so writeToParcel writes only a
 * marker int, and Creator turns that marker back into a fresh instance or null.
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
public class GetTotalMellevoCardCreditParams : Parcelable {

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
    // The 1 works as a presence flag: createFromParcel returns a new instance for any nonzero int
    // and null for 0.
    writeInt(1)
  }

  public class Creator : Parcelable.Creator<GetTotalMellevoCardCreditParams> {

    public override fun createFromParcel(parcel: Parcel): GetTotalMellevoCardCreditParams? =
        with(parcel) {
      if (readInt() != 0) {
        GetTotalMellevoCardCreditParams()
      } else {
        null
      }
    }

    public override fun newArray(size: Int): Array<GetTotalMellevoCardCreditParams?> =
        arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<GetTotalMellevoCardCreditParams> = Creator()
  }

}
