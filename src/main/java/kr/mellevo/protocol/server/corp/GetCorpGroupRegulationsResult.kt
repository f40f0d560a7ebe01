/*
 * Wraps an optional list of CorpGroupRegulation values for JSON and Parcel transport.
 * writeToParcel and CREATOR must agree on one layout: a presence int, then, when present, the
 * count and each item in order. This keeps a null list and an empty list distinct.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCorpGroupRegulationsResult(
  val regulations: List<CorpGroupRegulation>? = null
): Parcelable {

  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // 1 marks a present list, followed by its size and items
    if (regulations != null) {
      dest.writeInt(1)
      dest.writeInt(regulations.size)
      for (regulation in regulations) {
        // Items are written inline with flags 0 and no per-item marker, so the reader must consume
        // exactly size items in this order.
        regulation.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }
  }

  @Suppress("unused")
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GetCorpGroupRegulationsResult> {
      override fun createFromParcel(parcel: Parcel): GetCorpGroupRegulationsResult {
        val regulations: ArrayList<CorpGroupRegulation>?
        if (parcel.readInt() != 0) {
          val size = parcel.readInt()
          regulations = ArrayList(size)
          // Exactly size items are read back to back from the current position, matching the
          // inline writes above. For example, a size of 2 reads two items.
          repeat(size) { regulations.add(parcelableCreator<CorpGroupRegulation>().createFromParcel(parcel)) }
        } else {
          regulations = null
        }
        return GetCorpGroupRegulationsResult(regulations)
      }

      override fun newArray(size: Int): Array<GetCorpGroupRegulationsResult?> = arrayOfNulls(size)
    }
  }
}
