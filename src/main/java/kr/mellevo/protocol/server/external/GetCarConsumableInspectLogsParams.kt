/*
 * Request parameters naming a car and optionally a list of inspect-log states, which can travel as
 * kotlinx or Moshi JSON or through an Android Parcel. writeToParcel and Creator.createFromParcel
 * must agree on one layout: the carId string, a presence int for states, then the list size and
 * each state's enum name. A null list and an empty list stay distinct, because only a zero flag
 * gives null.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.external.CarConsumableInspectLog.State
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetCarConsumableInspectLogsParams(val carId: String, val states: List<State>? = null) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(carId)
    // Presence flag, then size and entries
    if (states != null) {
      parcel.writeInt(1)
      parcel.writeInt(states.size)
      for (state in states) {
        // Each state is written by its enum name, and the reader turns it back with State.valueOf,
        // so a name with no matching constant throws IllegalArgumentException.
        parcel.writeString(state.name)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<GetCarConsumableInspectLogsParams> {
    override fun createFromParcel(parcel: Parcel): GetCarConsumableInspectLogsParams {
      // The non-null assertion throws NullPointerException if the parcel holds a null string here.
      val carId = parcel.readString()!!
      val states: ArrayList<State>?
      if (parcel.readInt() != 0) {
        var size = parcel.readInt()
        states = ArrayList(size)
        // The loop counts down from the stored size, so a size of 2 reads exactly two names.
        while (size != 0) {
          states.add(State.valueOf(parcel.readString()!!))
          size--
        }
      } else {
        states = null
      }
      return GetCarConsumableInspectLogsParams(carId, states)
    }

    override fun newArray(size: Int): Array<GetCarConsumableInspectLogsParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetCarConsumableInspectLogsParams> = Creator()
  }
}
