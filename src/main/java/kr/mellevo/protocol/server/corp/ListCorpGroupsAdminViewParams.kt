/*
 * Carries the filters and paging for an admin listing of corporate groups, and can travel as JSON,
 * through kotlinx serialization or inside an Android Parcel. Only searchCardType is required; the
 * other three fields default to null. In a parcel, each nullable wrapper is preceded by an int
 * presence flag and the card type is written as its enum name. CREATOR reads them back in exactly
 * that order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.billing.CardType
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
public data class ListCorpGroupsAdminViewParams(
  public val searchGroupName: StringValue? = null,
  public val searchCardType: CardType,
  public val page: Int32Value? = null,
  public val pageSize: Int32Value? = null
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The 1/0 flag tells createFromParcel whether a body follows; dropping it or reordering fields
    // would misalign every later read.
    parcel.writeInt(if (searchGroupName != null) 1 else 0)
    searchGroupName?.writeToParcel(parcel, 0)
    parcel.writeString(searchCardType.name)
    parcel.writeInt(if (page != null) 1 else 0)
    page?.writeToParcel(parcel, 0)
    parcel.writeInt(if (pageSize != null) 1 else 0)
    pageSize?.writeToParcel(parcel, 0)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ListCorpGroupsAdminViewParams> = object :
        Parcelable.Creator<ListCorpGroupsAdminViewParams> {
      public override fun createFromParcel(parcel: Parcel): ListCorpGroupsAdminViewParams =
          ListCorpGroupsAdminViewParams(
          searchGroupName = if (parcel.readInt() == 0) null else parcelableCreator<StringValue>().createFromParcel(parcel),
          searchCardType = CardType.valueOf(parcel.readString()!!),
          page = if (parcel.readInt() == 0) null else Int32Value.CREATOR.createFromParcel(parcel),
          pageSize = if (parcel.readInt() == 0) null else Int32Value.CREATOR.createFromParcel(parcel)
      )

      public override fun newArray(size: Int): Array<ListCorpGroupsAdminViewParams?> = arrayOfNulls(size)
    }
  }
}
