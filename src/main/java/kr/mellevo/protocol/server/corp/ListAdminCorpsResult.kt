/*
 * A response holding an optional list of Corp, parceled as a flag followed by the elements. A null
 * list is written as 0. Otherwise it writes 1, then the size, then each Corp in order. CREATOR
 * reads the same layout back into an ArrayList, so the write and read steps must stay in matching
 * order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
public data class ListAdminCorpsResult(
  public val listCorps: List<Corp>? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (listCorps != null) {
      parcel.writeInt(1)
      // Two corps, for example, produce 1, 2, then the two Corp records.
      parcel.writeInt(listCorps.size)
      val iter = listCorps.iterator()
      while (iter.hasNext()) {
        // Each element writes itself with flags 0, which is what Corp.CREATOR reads back in the
        // loop below.
        iter.next().writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ListAdminCorpsResult> = object :
        Parcelable.Creator<ListAdminCorpsResult> {
      override fun createFromParcel(parcel: Parcel): ListAdminCorpsResult = with(parcel) {
        ListAdminCorpsResult(
            listCorps = if (readInt() == 0) null else {
            val len = readInt()
            // An empty list gives len 0 and an empty ArrayList, not null, so emptiness survives
            // the round trip.
            val corps = ArrayList<Corp>(len)
            for (i in 0 until len) {
               corps.add(Corp.CREATOR.createFromParcel(parcel))
            }
              corps
          }
        )
      }

      override fun newArray(size: Int): Array<ListAdminCorpsResult?> = arrayOfNulls(size)
    }
  }
}
