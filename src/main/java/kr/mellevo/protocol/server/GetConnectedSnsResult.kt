/*
 * Carries an optional list of connected SNS items and copies it across an Android Parcel by hand.
 * The annotations leave JSON to Moshi and kotlinx.serialization. writeToParcel and
 * CREATOR.createFromParcel must agree exactly: a presence int, a count, then each item in order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetConnectedSnsResult(
  val connectedSnsItems: List<ConnectedSnsItem>? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    connectedSnsItems?.run {
      // Presence flag, then the item count, then each item
      parcel.writeInt(1)
      parcel.writeInt(size)
      forEach {
        it.writeToParcel(parcel, 0)
      }
    } ?: run {
      // A null list is written as a lone 0, so the reader never looks for a count. An empty list
      // still writes 1 and a count of 0, so it comes back empty, not null.
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<GetConnectedSnsResult> {
      override fun createFromParcel(source: Parcel): GetConnectedSnsResult {
        return GetConnectedSnsResult(
          connectedSnsItems = source.readInt().let {
            if (it != 0) {
              source.readInt().let {
                ArrayList<ConnectedSnsItem>(it).apply {
                  repeat(it) {
                    // ConnectedSnsItem.CREATOR must consume exactly what
                    // ConnectedSnsItem.writeToParcel produced, or every later item is read out of
                    // alignment.
                    add(ConnectedSnsItem.CREATOR.createFromParcel(source))
                  }
                }
              }
            } else {
              null
            }
          }
        )
      }

      override fun newArray(count: Int): Array<GetConnectedSnsResult?> {
        return arrayOfNulls(count)
      }
    }
  }
}
