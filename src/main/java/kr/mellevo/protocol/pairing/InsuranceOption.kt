/*
 * Holds one insurance option and carries it through Moshi, kotlinx serialization and Android
 * Parcels. writeToParcel and CREATOR must use the same field order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class InsuranceOption(
  val id: String,
  val title: String,
  val description: String,
  val fee: Int,
  val deductible: Int,
  val name: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The order is id, title, description, fee, deductible, name, and createFromParcel reads them
   * back in exactly this order, so any added or reordered field must change both.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(title)
    dest.writeString(description)
    dest.writeInt(fee)
    dest.writeInt(deductible)
    dest.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<InsuranceOption> {
      override fun createFromParcel(source: Parcel): InsuranceOption {
        // readString()!! throws on a null string, but writeToParcel only writes the non-null
        // String properties here.
        return InsuranceOption(
          id = source.readString()!!,
          title = source.readString()!!,
          description = source.readString()!!,
          fee = source.readInt(),
          deductible = source.readInt(),
          name = source.readString()!!
        )
      }

      // Supplies a null-filled array of the requested size when Parcelable arrays are created.
      override fun newArray(size: Int): Array<InsuranceOption?> = arrayOfNulls(size)
    }
  }
}
