/*
 * Represents a result with no fields that can be handled by Moshi, kotlinx.serialization and
 * Parcelable; any two instances carry the same information.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public class ExpireReservationChannelsResult : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The single int is a presence flag read back by createFromParcel: a nonzero value yields a
    // new instance, and 0 yields null.
    parcel.writeInt(1)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ExpireReservationChannelsResult> =
        object : Parcelable.Creator<ExpireReservationChannelsResult> {
      public override fun createFromParcel(parcel: Parcel): ExpireReservationChannelsResult? {
        val flag = parcel.readInt()
        return if (flag != 0) ExpireReservationChannelsResult() else null
      }

      public override fun newArray(size: Int): Array<ExpireReservationChannelsResult?> =
          arrayOfNulls(size)
    }
  }
}
