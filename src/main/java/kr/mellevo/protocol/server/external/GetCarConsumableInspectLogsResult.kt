/*
 * Result holding an optional list of CarConsumableInspectLog entries, serializable by kotlinx or
 * Moshi and passable through an Android Parcel. The parcel holds a presence int, then the count,
 * then each entry's own parcel data, and Creator reads them back in the same order through
 * CarConsumableInspectLog.CREATOR.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetCarConsumableInspectLogsResult(val logs: List<CarConsumableInspectLog>? = null) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Presence flag, then size and entries
    if (logs != null) {
      parcel.writeInt(1)
      parcel.writeInt(logs.size)
      for (log in logs) {
        // Entries are written inline with no type marker or length, so the reader must call the
        // entry CREATOR once per entry, in order.
        log.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<GetCarConsumableInspectLogsResult> {
    override fun createFromParcel(parcel: Parcel): GetCarConsumableInspectLogsResult {
      val logs: ArrayList<CarConsumableInspectLog>?
      if (parcel.readInt() != 0) {
        // A stored size of 3 makes the loop read three consecutive entries.
        var size = parcel.readInt()
        logs = ArrayList(size)
        while (size != 0) {
          logs.add(CarConsumableInspectLog.CREATOR.createFromParcel(parcel))
          size--
        }
      } else {
        logs = null
      }
      // A zero flag gives null, while a flag of 1 with size 0 gives an empty list.
      return GetCarConsumableInspectLogsResult(logs)
    }

    override fun newArray(size: Int): Array<GetCarConsumableInspectLogsResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetCarConsumableInspectLogsResult> = Creator()
  }
}
