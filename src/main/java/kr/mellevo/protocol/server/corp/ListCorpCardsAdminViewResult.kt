/*
 * Carries one page of CorpCardAdminView items, plus the current page number and the total number
 * of pages. It can be copied through an Android Parcel, and the annotations let Moshi and kotlinx
 * serialization handle it as JSON. The Parcel layout is: list flag, list size, each item,
 * currentPage, totalPage. createFromParcel reads the values in that same order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
public data class ListCorpCardsAdminViewResult(
  public val listCorpCards: List<CorpCardAdminView>? = null,
  public val currentPage: Int,
  public val totalPage: Int,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A nullable list is written as a presence flag, then its size and items.
    val listCorpCards = this.listCorpCards
    if (listCorpCards != null) {
      parcel.writeInt(1)
      parcel.writeInt(listCorpCards.size)
      for (item in listCorpCards) {
        item.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeInt(currentPage)
    parcel.writeInt(totalPage)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ListCorpCardsAdminViewResult> = Creator()
  }

  class Creator : Parcelable.Creator<ListCorpCardsAdminViewResult> {
    override fun createFromParcel(`in`: Parcel): ListCorpCardsAdminViewResult {
      val list: ArrayList<CorpCardAdminView>?
      if (`in`.readInt() != 0) {
        // A size of 0 gives an empty list, which is distinct from the null written with a 0 flag.
        // For example, a size of 2 reads two items before the two page ints.
        var size = `in`.readInt()
        list = ArrayList(size)
        while (size != 0) {
          // parcelableCreator looks up the CREATOR of CorpCardAdminView. Each item must therefore
          // read back exactly what its writeToParcel wrote.
          list.add(parcelableCreator<CorpCardAdminView>().createFromParcel(`in`))
          size--
        }
      } else {
        list = null
      }
      // Arguments are evaluated left to right, so currentPage is read before totalPage, matching
      // the write order.
      return ListCorpCardsAdminViewResult(
        list,
        `in`.readInt(),
        `in`.readInt()
      )
    }


    override fun newArray(size: Int): Array<ListCorpCardsAdminViewResult?> = arrayOfNulls(size)
  }
}
