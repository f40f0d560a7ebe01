/*
 * Stores an optional list of UnpaidView and writes it to a Parcel as a presence int, then the
 * size, then each element through UnpaidView's own writeToParcel. CREATOR reads back in that same
 * order, so the two methods must change together.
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
data class ListUnpaidResult(
  val listUnpaidView: List<UnpaidView>? =
      null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (listUnpaidView != null) {
      // Presence flag, then the size, then each element
      parcel.writeInt(1)
      parcel.writeInt(listUnpaidView.size)
      val iterator = listUnpaidView.iterator()
      while (iterator.hasNext()) {
        // Elements are written with flags 0, and each must be read back by UnpaidView.CREATOR in
        // the same order.
        iterator.next().writeToParcel(parcel, 0)
      }
    } else {
      // A null list writes only the 0 flag, with no size, which createFromParcel turns back into
      // null.
      parcel.writeInt(0)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ListUnpaidResult> = object : Parcelable.Creator<ListUnpaidResult> {
      override fun createFromParcel(`in`: Parcel): ListUnpaidResult {
        return ListUnpaidResult(
            if (`in`.readInt() != 0) {
              // An empty list was written as 1 then 0, so it is rebuilt as an empty list rather
              // than null.
              val size = `in`.readInt()
              val arr: ArrayList<UnpaidView> = ArrayList(size)
              for (i in 0 until size) {
                // Each element consumes its own bytes, so the loop must run exactly size times to
                // leave the parcel aligned.
                arr.add(UnpaidView.CREATOR.createFromParcel(`in`))
              }
              arr
            } else {
              null
            }
          )
      }

      override fun newArray(size: Int): Array<ListUnpaidResult?> {
        return arrayOfNulls<ListUnpaidResult>(size)
      }
    }

  }
}
