/*
 * Holds the optional list of start ranges returned for a car rental product and flattens it into
 * an Android Parcel. writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class GetCarRentalProductAvailableStartRangesResult(
  /**내차대여 상품의 대여 가능한 시간 범위**/
  val availableStartRanges: List<Interval>? = null
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    val availableStartRanges = this.availableStartRanges
    // A leading int flags whether the list is present. A list of two intervals writes 1, then 2,
    // then two Interval records, while null writes a single 0.
    if (availableStartRanges != null) {
      parcel.writeInt(1)
      parcel.writeInt(availableStartRanges.size)
      for (element in availableStartRanges) {
        element.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<GetCarRentalProductAvailableStartRangesResult> = Creator()
  }

  public class Creator : Parcelable.Creator<GetCarRentalProductAvailableStartRangesResult> {
    public override fun createFromParcel(source: Parcel): GetCarRentalProductAvailableStartRangesResult {
      val availableStartRanges: List<Interval>? = if (source.readInt() != 0) {
        // Reads the count written by writeToParcel, then rebuilds each element with Interval's
        // parcel creator in the order it was written.
        MutableList(source.readInt()) { parcelableCreator<Interval>().createFromParcel(source) }
      } else {
        null
      }
      return GetCarRentalProductAvailableStartRangesResult(
          availableStartRanges = availableStartRanges
        )
    }

    public override fun newArray(size: Int): Array<GetCarRentalProductAvailableStartRangesResult?> =
        arrayOfNulls(size)
  }
}
