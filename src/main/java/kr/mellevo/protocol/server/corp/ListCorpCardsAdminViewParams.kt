/*
 * Holds an optional page number and page size for a paged request. It can be copied through an
 * Android Parcel, and the annotations let Moshi and kotlinx serialization handle it as JSON.
 * writeToParcel and Creator.createFromParcel must use the same field order: page first, then
 * pageSize, each after an int flag.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kr.mellevo.protocol.Int32Value
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
public data class ListCorpCardsAdminViewParams(
  public val page: Int32Value? = null,
  public val pageSize: Int32Value? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    val page = this.page
    if (page != null) {
      parcel.writeInt(1)
      page.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    val pageSize = this.pageSize
    if (pageSize != null) {
      parcel.writeInt(1)
      pageSize.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ListCorpCardsAdminViewParams> = Creator()
  }

  class Creator : Parcelable.Creator<ListCorpCardsAdminViewParams> {
    /**
     * Fields are read in the order writeToParcel wrote them. A flag of 0 gives null and no payload
     * is read, so changing the order on either side would misalign every later read.
     */
    override fun createFromParcel(`in`: Parcel): ListCorpCardsAdminViewParams =
        ListCorpCardsAdminViewParams(
      if (`in`.readInt() != 0) Int32Value.CREATOR.createFromParcel(`in`) else null,
      if (`in`.readInt() != 0) Int32Value.CREATOR.createFromParcel(`in`) else null
    )


    override fun newArray(size: Int): Array<ListCorpCardsAdminViewParams?> = arrayOfNulls(size)
  }
}
