/*
 * Carries one zone's identity, display names, optional location, attribute, service types, aliases
 * and addressed location, plus available and total car counts. It is set up for Moshi and kotlinx
 * JSON handling and also implements Parcelable by hand. writeToParcel and CREATOR.createFromParcel
 * must walk the fields in exactly the same order. Each nullable nested object is preceded by an
 * int presence flag, 1 or 0.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.AddressedLocation
import kr.mellevo.protocol.Location
import kr.mellevo.protocol.ServiceType
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class Zone(
    val id: String,
    val name: String,
    val location: Location? = null,
    val attribute: ZoneAttribute? = null,
    val serviceTypes: List<ServiceType>? = null,
    val alias: String,
    val aliases: List<String>? = null,
    val addressedLocation: AddressedLocation? = null,
    val availableCarCount: Int,
    val totalCarCount: Int
) : Parcelable {
    override fun describeContents() =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The reader tests readInt() != 0, so any nonzero flag is read as "a Location follows" and
        // 0 means the field is null.
        if (location != null) {
            dest.writeInt(1)
            location.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (attribute != null) {
            dest.writeInt(1)
            attribute.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (serviceTypes != null) {
            // presence flag, then element count, then each enum by name
            dest.writeInt(1)
            dest.writeInt(serviceTypes.size)
            val iterator = serviceTypes.iterator()
            while (iterator.hasNext()) {
                val each = iterator.next()
                dest.writeString(each.name)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(alias)
        // writeStringList encodes a null list on its own, so aliases needs no separate flag, and
        // createStringArrayList restores that null on the read side.
        dest.writeStringList(aliases)
        if (addressedLocation != null) {
            dest.writeInt(1)
            addressedLocation.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The reader's two trailing readInt() calls take these two values in the same order, so
        // swapping them on either side swaps available and total.
        dest.writeInt(availableCarCount)
        dest.writeInt(totalCarCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Zone> {
            // Arguments are positional and each read advances the parcel. The !! on id, name and
            // alias relies on the writer never storing null for them.
            override fun createFromParcel(source: Parcel): Zone =
                Zone(
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() != 0) parcelableCreator<Location>().createFromParcel(source) else null,
                    if (source.readInt() != 0) ZoneAttribute.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) ArrayList<ServiceType>().apply { repeat(source.readInt()) { add(kr.mellevo.protocol.ServiceType.valueOf(source.readString()!!)) } } else null,
                    source.readString()!!,
                    source.createStringArrayList(),
                    if (source.readInt() != 0) AddressedLocation.CREATOR.createFromParcel(source) else null,
                    source.readInt(),
                    source.readInt()
                )

            override fun newArray(size: Int): Array<Zone?> =
                arrayOfNulls(size)
        }
    }
}
