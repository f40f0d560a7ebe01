/*
 * Holds the GetZones query parameters and flattens them into an Android Parcel and back.
 * writeToParcel and Creator.createFromParcel must read and write the fields in the same order.
 * Each nullable parcelable field is preceded by an int flag: 1 means present and 0 means absent.
 * CREATOR exposes the Creator as the static field that Android looks up.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.Location
import proguard.annotation.KeepClassMembers

/**
 * Input parameter of API GetZones
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class GetZonesParams(

  val interval: Interval? = null,

  val center: Location? = null,

  val radius: Double,

  val carClassIds: List<String>? = null,

) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      // The flag is written before the value so the reader knows whether to call Interval's
      // creator at all; without it, a null interval could not be told apart from a present one.
      interval?.let { writeInt(1); it.writeToParcel(this, 0) } ?: writeInt(0)
      center?.let { writeInt(1); it.writeToParcel(this, 0) } ?: writeInt(0)
      writeDouble(radius)
      // writeStringList accepts a null list, and createStringArrayList gives null back for it, so
      // an absent carClassIds survives the round trip.
      writeStringList(carClassIds)
    }
  }

  class Creator : Parcelable.Creator<GetZonesParams> {

    override fun createFromParcel(parcel: Parcel): GetZonesParams =
      GetZonesParams(
        interval = if (parcel.readInt() != 0) parcelableCreator<Interval>().createFromParcel(parcel) else null,
        center = if (parcel.readInt() != 0) parcelableCreator<Location>().createFromParcel(parcel) else null,
        radius = parcel.readDouble(),
        carClassIds = parcel.createStringArrayList(),
      )

    override fun newArray(size: Int): Array<GetZonesParams?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<GetZonesParams> = Creator()
  }
}
