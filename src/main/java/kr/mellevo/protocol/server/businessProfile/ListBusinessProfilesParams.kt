/*
 * Holds an optional list of BusinessProfile.Type values and makes it Parcelable. writeToParcel
 * writes a presence flag, then the list size and each enum constant's name, and createFromParcel
 * reads them back in that order, turning each name into a constant again.
 */
package kr.mellevo.protocol.server.businessProfile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ListBusinessProfilesParams(
  val types: List<BusinessProfile.Type>? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Layout is flag 1, count, then one string per element; a null list writes only flag 0.
    types?.let {
      parcel.writeInt(1)
      parcel.writeInt(it.size)
      // Writing the constant's name, not its ordinal, means reading back depends on the names
      // matching, because valueOf throws IllegalArgumentException for an unknown name.
      it.forEach { s -> parcel.writeString(s.name) }
    } ?: parcel.writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ListBusinessProfilesParams> = object :
        Parcelable.Creator<ListBusinessProfilesParams> {
      override fun createFromParcel(parcel: Parcel): ListBusinessProfilesParams {
        return ListBusinessProfilesParams(
            types = when (parcel.readInt()) {
              0 -> null
              else -> (there@{
                val listLength = parcel.readInt()
                val list = ArrayList<BusinessProfile.Type>(listLength)
                // Counts down from the stored length, so a list [A, B] written as 1, 2, "A", "B"
                // is read back in two iterations, keeping the original order.
                var listIndex = listLength
                while (listIndex != 0) {
                  list += parcel.readString()!!.let { s ->
                    BusinessProfile.Type.valueOf(s)
                  }
                  listIndex--
                }
                return@there list
              })()
            }
        )
      }

      override fun newArray(size: Int): Array<ListBusinessProfilesParams?> = arrayOfNulls(size)
    }
  }
}
