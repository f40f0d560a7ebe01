/*
 * Makes ReserveCarRentalParams Parcelable by hand and marks it for Moshi and kotlinx
 * serialization; its four optional fields each default to null. A parcel is read back in sequence
 * with no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order: itinerary, metadata, billing, memo.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class ReserveCarRentalParams(
  public val itinerary: Itinerary? = null,
  public val metadata: CarRentalMetadata? = null,
  public val billing: RentalBilling? = null,
  public val memo: StringValue? = null
) : Parcelable {
  /**
   * Zero declares that the parcel holds no special contents such as file descriptors.
   */
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      // Each field is written as an int presence flag, 0 for null and 1 otherwise, and the nested
      // value's own parcel data follows only when the flag is 1.
      itinerary.also {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          it.writeToParcel(this, flags = 0)
        }
      }
      metadata.also {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          it.writeToParcel(this, flags = 0)
        }
      }
      billing.also {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          it.writeToParcel(this, flags = 0)
        }
      }
      memo.also {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          it.writeToParcel(this, flags = 0)
        }
      }
    }
    return
  }

  public companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReserveCarRentalParams> = object :
        Parcelable.Creator<ReserveCarRentalParams> {
      public override fun createFromParcel(parcel: Parcel): ReserveCarRentalParams =
          parcel.run {
        ReserveCarRentalParams(
          itinerary = when (readInt()) {
            0 -> null
            else -> {
              parcelableCreator<Itinerary>().createFromParcel(parcel)
            }
          },
          metadata = when (readInt()) {
            0 -> null
            else -> {
              parcelableCreator<CarRentalMetadata>().createFromParcel(parcel)
            }
          },
          billing = when (readInt()) {
            0 -> null
            else -> {
              parcelableCreator<RentalBilling>().createFromParcel(parcel)
            }
          },
          memo = when (readInt()) {
            0 -> null
            else -> {
              parcelableCreator<StringValue>().createFromParcel(parcel)
            }
          }
        )
      }

      // Returns a null-filled array of the requested size, as Parcelable.Creator requires.
      public override fun newArray(size: Int): Array<ReserveCarRentalParams?> = arrayOfNulls(size)
    }
  }
}
