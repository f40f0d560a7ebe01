/*
 * Holds an optional list of Car and an optional StringValue nextToken, both null by default, and
 * serves as its own JSON and Parcel format. The parcel layout is a flag, the list size and each
 * Car, followed by a flag and the token. writeToParcel and Creator.createFromParcel must keep this
 * order in step.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetCarsResult(
    val cars: List<Car>? = null,
    val nextToken: StringValue? = null
) : Parcelable {

  // region Parcelable Generator

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The list is written as a presence flag, then its size, then each element
    val cars = this.cars
    if (cars != null) {
      parcel.writeInt(1)
      // The size tells the reader how many Car records follow; an empty list writes flag 1 and
      // size 0, and it reads back as an empty list, not null.
      parcel.writeInt(cars.size)
      for (car in cars) {
        // Elements carry no presence flag of their own, which matches the non-null element type.
        car.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
    val nextToken = this.nextToken
    if (nextToken != null) {
      parcel.writeInt(1)
      nextToken.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<GetCarsResult> {

    override fun createFromParcel(parcel: Parcel): GetCarsResult {
      val list: ArrayList<Car>?
      if (parcel.readInt() != 0) {
        var size = parcel.readInt()
        list = ArrayList(size)
        // The loop counts down from the stored size; for example, size 3 reads exactly three Car
        // records before moving on.
        while (size != 0) {
          list.add(parcelableCreator<Car>().createFromParcel(parcel))
          size--
        }
      } else {
        list = null
      }
      // The token flag is read only after every Car record, because that is where writeToParcel
      // placed it.
      val nextToken = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null
      return GetCarsResult(list, nextToken)
    }

    override fun newArray(size: Int): Array<GetCarsResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Android looks up the creator through this static CREATOR field.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetCarsResult> = Creator()
  }

  // endregion

}
