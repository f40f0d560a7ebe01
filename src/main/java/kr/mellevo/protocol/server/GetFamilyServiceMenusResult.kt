/*
 * Holds an optional list of FamilyServiceMenu and flattens it into a Parcel: a presence flag, then
 * the size, then each item written by its own writeToParcel. The nested Creator reads the same
 * values in the same order, so a change on one side needs the matching change on the other.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class GetFamilyServiceMenusResult(
    val menus: List<FamilyServiceMenu>? = null
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (menus != null) {
      dest.writeInt(1)
      dest.writeInt(menus.size)
      for (item in menus) {
        // Each item gets flags 0, whatever flags this call received.
        item.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<GetFamilyServiceMenusResult> {
    override fun createFromParcel(source: Parcel): GetFamilyServiceMenusResult {
      var menus: List<FamilyServiceMenu>?
      menus@ do {
        val notNull = source.readInt() != 0
        if (!notNull) {
          menus = null
          break
        }

        val menusSize = source.readInt()
        // The size read above sets the initial capacity, and exactly that many items are then
        // read.
        val list = ArrayList<FamilyServiceMenu>(menusSize)
        repeat(menusSize) {
          list.add(FamilyServiceMenu.CREATOR.createFromParcel(source))
        }
        menus = list
      } while (false)

      return GetFamilyServiceMenusResult(
          menus
      )
    }

    override fun newArray(size: Int): Array<GetFamilyServiceMenusResult?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetFamilyServiceMenusResult> = Creator()
  }
}
