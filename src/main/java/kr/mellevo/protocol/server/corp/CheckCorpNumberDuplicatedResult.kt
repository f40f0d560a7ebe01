/*
 * Holds a list of DuplicatedCorp entries that may be null, plus currentPage and totalPage. It has
 * a generated Moshi adapter, is marked for kotlinx.serialization, and implements Parcelable by
 * hand. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order:
 * list flag, element count, elements, currentPage, then totalPage.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers
import java.util.ArrayList

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class CheckCorpNumberDuplicatedResult(
  val duplicatedCorps: List<DuplicatedCorp>? = null,
  val currentPage: Int,
  val totalPage: Int
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    // A null list writes only 0. An empty list writes 1 and then 0, so it reads back as an empty
    // list, not as null.
    duplicatedCorps?.let { list ->
        // Presence flag, then the element count, then the elements.
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        list.forEach { item ->
            item.writeToParcel(parcel, 0)
        }
    } ?: parcel.writeInt(0)
    writeInt(currentPage)
    writeInt(totalPage)
}

  override fun describeContents(): Int = 0

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<CheckCorpNumberDuplicatedResult> = object :
            Parcelable.Creator<CheckCorpNumberDuplicatedResult> {
      override fun createFromParcel(parcel: Parcel): CheckCorpNumberDuplicatedResult =
               with(parcel) {
          // Kotlin evaluates the arguments in the order written, so the list is read before
          // currentPage and totalPage, which matches the write order.
          CheckCorpNumberDuplicatedResult(duplicatedCorps = if(readInt() != 0) {
              val count = readInt()
              // The count read back sizes the list up front, and DuplicatedCorp.CREATOR rebuilds
              // each element in the order it was written.
              val duplicatedCorps = ArrayList<DuplicatedCorp>(count)
              repeat(count) {
                  duplicatedCorps += DuplicatedCorp.CREATOR.createFromParcel(parcel)
              }
              duplicatedCorps
          } else {
              null
          }, currentPage = readInt(), totalPage = readInt())
      }

      override fun newArray(size: Int): Array<CheckCorpNumberDuplicatedResult?> = arrayOfNulls(size)
    }
  }
}
