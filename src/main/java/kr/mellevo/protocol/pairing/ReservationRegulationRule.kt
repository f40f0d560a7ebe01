/*
 * Holds a regulation rule's title and url, marked for kotlinx.serialization and Moshi, and makes
 * it Parcelable by hand. writeToParcel and Creator.createFromParcel must keep the same field
 * order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ReservationRegulationRule(
  val title: String,
  val url: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes title before url; createFromParcel reads them back in that order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(url)
  }

  class Creator : Parcelable.Creator<ReservationRegulationRule> {
    override fun createFromParcel(source: Parcel): ReservationRegulationRule {
      // The !! throws a NullPointerException if the parcel holds a null string where a value is
      // expected.
      return ReservationRegulationRule(
          source.readString()!!,
          source.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<ReservationRegulationRule?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Exposed as a static field so Android's unparcelling can find the Creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ReservationRegulationRule> = Creator()
  }
}
