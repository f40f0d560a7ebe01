/*
 * Holds one credit history entry that can be converted to JSON with Moshi, serialized with
 * kotlinx, or passed between Android components as a Parcelable. writeToParcel and CREATOR must
 * agree on field order, because a Parcel is read back by position. Each nullable StringValue is
 * preceded by an int flag, and booleans travel as ints.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class CreditHistory(
    val nextToken: StringValue? = null,
    val amount: Int,
    val type: String,
    val memo: String,
    val visible: Boolean,
    val eventAt: String,
    val expiredAt: String,
    val earned: Boolean,
    val reservationId: StringValue? = null,
    val sign: String
) : Parcelable {

  /**
   * Any field added or reordered here must change identically in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      // Flag 1 means a StringValue follows; flag 0 stands alone, so the reader knows whether to
      // parse a nested value.
      if (nextToken != null) {
        writeInt(1)
        nextToken.writeToParcel(this, 0)
      } else {
        writeInt(0)
      }

      writeInt(amount)
      writeString(type)
      writeString(memo)
      // Written as 1 or 0 and read back as readInt() != 0.
      writeInt(if (visible) 1 else 0)
      writeString(eventAt)
      writeString(expiredAt)
      writeInt(if (earned) 1 else 0)
      if (reservationId != null) {
        writeInt(1)
        reservationId.writeToParcel(this, 0)
      } else {
        writeInt(0)
      }
      writeString(sign)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CreditHistory> {
      // readString()!! throws if a string slot holds null, which writeToParcel never writes for
      // these non-null fields.
      override fun createFromParcel(parcel: Parcel): CreditHistory = parcel.run {
        CreditHistory(
            nextToken = if (readInt() != 0) parcelableCreator<StringValue>().createFromParcel(this) else null,
            amount = readInt(),
            type = readString()!!,
            memo = readString()!!,
            visible = readInt() != 0,
            eventAt = readString()!!,
            expiredAt = readString()!!,
            earned = readInt() != 0,
            reservationId = if (readInt() != 0) parcelableCreator<StringValue>().createFromParcel(this) else null,
            sign = readString()!!
        )
      }

      override fun newArray(size: Int): Array<CreditHistory?> = arrayOfNulls(size)
    }
  }
}
