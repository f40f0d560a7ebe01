/*
 * Holds two optional values, an Int32Value limit and a StringValue nextToken, both null by
 * default, and serves as its own JSON and Parcel format. writeToParcel and
 * Creator.createFromParcel must agree on one layout: a flag then the limit, followed by a flag
 * then the token.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetCarsParams(
    val limit: Int32Value? = null, val nextToken: StringValue? = null
) : Parcelable {

  // region Parcelable Generator

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Fields are written in declaration order, and createFromParcel reads them in that same order,
   * so reordering either side would shift every later read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    val limit = this.limit
    if (limit != null) {
      parcel.writeInt(1)
      limit.writeToParcel(parcel, 0)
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

  class Creator : Parcelable.Creator<GetCarsParams> {

    override fun createFromParcel(parcel: Parcel): GetCarsParams {
      // Constructor arguments are evaluated left to right, so the first flag and limit are read
      // before the second flag and token, matching the write order.
      return GetCarsParams(
          if (parcel.readInt() != 0) Int32Value.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
      )
    }

    override fun newArray(size: Int): Array<GetCarsParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetCarsParams> = Creator()
  }

  // endregion

}
