/*
 * Holds a rental's location choice and writes it to, and reads it from, an Android Parcel by hand,
 * field by field in a fixed order.
 */
package kr.mellevo.protocol

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class RentalLocation(
  val zoneId: String? = null,
  val deliveryLocation: Location? = null,
  val addressType: AddressType,
  val memo: String
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(zoneId)
    // An int flag goes before the nullable location so the reader knows whether a Location
    // follows.
    if (deliveryLocation != null) {
      dest.writeInt(1)
      deliveryLocation.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(addressType.name)
    dest.writeString(memo)
  }

  class Creator : Parcelable.Creator<RentalLocation> {
    /**
     * Reads in exactly the order writeToParcel wrote; valueOf throws if the stored name matches no
     * AddressType.
     */
    override fun createFromParcel(parcel: Parcel): RentalLocation = RentalLocation(
      zoneId = parcel.readString(),
      deliveryLocation = if (parcel.readInt() != 0) {
        parcelableCreator<Location>().createFromParcel(parcel)
      } else {
        null
      },
      addressType = AddressType.valueOf(parcel.readString()!!),
      memo = parcel.readString()!!,
    )

    override fun newArray(size: Int): Array<RentalLocation?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RentalLocation> = Creator()
  }
}
