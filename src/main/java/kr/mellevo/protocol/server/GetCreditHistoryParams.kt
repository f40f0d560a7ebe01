/*
 * Request parameters for credit history, made of an optional limit and an optional pagination
 * token, that can also be sent through an Android Parcel. writeToParcel and the private parcel
 * constructor must keep the same order: limit flag, limit, token flag, token. Changing one side
 * alone misaligns every later read.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCreditHistoryParams(
  val limit: Int32Value? = null,
  val nextToken: StringValue? = null,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GetCreditHistoryParams> {
      override fun createFromParcel(parcel: Parcel) = GetCreditHistoryParams(
        parcel = parcel,
      )

      override fun newArray(size: Int): Array<GetCreditHistoryParams?> = arrayOfNulls(size)
    }
  }

  // Each nullable field is preceded by a presence flag (1 = present, 0 = null).
  private constructor(parcel: Parcel): this(
    limit = if (parcel.readInt() != 0) {
      // Reads the nested value from the same slot that writeToParcel filled right after the flag.
      Int32Value.CREATOR.createFromParcel(parcel)
    } else null,
    nextToken = if (parcel.readInt() != 0) {
      parcelableCreator<StringValue>().createFromParcel(parcel)
    } else null,
  )

  /**
   * No file descriptors are written, so 0 is returned.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (limit != null) 1 else 0)
    // The nested value is written with flags 0 rather than the flags passed in.
    limit?.writeToParcel(parcel, 0)
    parcel.writeInt(if (nextToken != null) 1 else 0)
    nextToken?.writeToParcel(parcel, 0)
  }
}
