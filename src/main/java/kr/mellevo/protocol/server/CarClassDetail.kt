/*
 * Holds a car class record that can travel as JSON, through the serialization annotations, and
 * between Android components as a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field must change both sides together. Enum values are stored by their constant
 * name and rebuilt with valueOf, while attribute items and drivingFee write and read their own
 * fields. CREATOR exposes the Creator under the static field name that Android's Parcelable
 * mechanism requires.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CarClassDetail(
    val id: String,
    val name: String,
    val imageUrl: String,
    val detailImageUrls: List<String>? = null,
    val powerSource: PowerSource,
    val seats: Int,
    val drivingFeePerKm: Int,
    val safetyOptions: List<CarClassSafetyOption>? = null,
    val additionalOptions: List<CarClassAdditionalOption>? = null,
    val attribute: List<CarClassAttribute>? = null,
    val drivingFee: DrivingFee? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable lists are written as a presence flag, then the size, then the items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // writeStringList records null itself, and createStringArrayList returns null for it, so
        // detailImageUrls needs no separate presence flag.
        parcel.writeStringList(detailImageUrls)
        // Only the enum constant name is written; valueOf on the reading side throws if that name
        // no longer exists.
        parcel.writeString(powerSource.name)
        parcel.writeInt(seats)
        parcel.writeInt(drivingFeePerKm)
        // For example, two options write 1, 2 and then two names; an empty list writes 1 and 0; a
        // null list writes only 0.
        if (safetyOptions != null) {
            parcel.writeInt(1)
            parcel.writeInt(safetyOptions.size)
            for (option in safetyOptions) {
                parcel.writeString(option.name)
            }
        } else {
            parcel.writeInt(0)
        }
        if (additionalOptions != null) {
            parcel.writeInt(1)
            parcel.writeInt(additionalOptions.size)
            for (option in additionalOptions) {
                parcel.writeString(option.name)
            }
        } else {
            parcel.writeInt(0)
        }
        if (attribute != null) {
            parcel.writeInt(1)
            parcel.writeInt(attribute.size)
            for (item in attribute) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // run returns Unit, which is non-null, so the elvis branch runs only when drivingFee is
        // null.
        drivingFee?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<CarClassDetail> {
        override fun createFromParcel(parcel: Parcel): CarClassDetail {
            return CarClassDetail(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                detailImageUrls = parcel.createStringArrayList(),
                powerSource = PowerSource.valueOf(parcel.readString()!!),
                seats = parcel.readInt(),
                drivingFeePerKm = parcel.readInt(),
                safetyOptions = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<CarClassSafetyOption>(size).apply {
                        repeat(size) { add(CarClassSafetyOption.valueOf(parcel.readString()!!)) }
                    }
                } else {
                    null
                },
                additionalOptions = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<CarClassAdditionalOption>(size).apply {
                        repeat(size) { add(CarClassAdditionalOption.valueOf(parcel.readString()!!)) }
                    }
                } else {
                    null
                },
                attribute = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<CarClassAttribute>(size).apply {
                        // The generated creator reads exactly what item.writeToParcel wrote for
                        // each attribute.
                        repeat(size) { add(parcelableCreator<CarClassAttribute>().createFromParcel(parcel)) }
                    }
                } else {
                    null
                },
                drivingFee = if (parcel.readInt() != 0) DrivingFee.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CarClassDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarClassDetail> = Creator()
    }
}
