/*
 * Carries one car's details between Android components as a Parcelable, and is also marked for
 * kotlinx and Moshi JSON serialization. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together or
 * every later field is misread. Optional enum lists are written as a presence flag, a count and
 * each constant's name. The optional DrivingFee is written as a flag followed by its own parcel
 * data.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class CarDetail(
    val id: String,
    val name: String,
    val carNumber: String,
    val rentalBaseFee: Int,
    val rentalBaseMinute: Int,
    val drivingFeePerKm: Int,
    val imageUrl: String,
    val imageUrls: List<String>? = null,
    val blogUrl: String,
    val brand: String,
    val grade: String,
    val fuel: String,
    val gearType: String,
    val seats: Int,
    val safetyOptions: List<CarClassSafetyOption>? = null,
    val additionalOptions: List<CarClassAdditionalOption>? = null,
    val drivingFee: DrivingFee? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CarDetail> = Creator()
    }

    class Creator : Parcelable.Creator<CarDetail> {
        override fun createFromParcel(source: Parcel): CarDetail {
            // Arguments follow constructor order, which is also the write order; the non-null
            // assertions rely on writeToParcel writing these properties from non-null types.
            return CarDetail(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.createStringArrayList(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                // a non-zero flag precedes the size and the enum names of a present list
                if (source.readInt() != 0) {
                    // Counting down from the written size reads exactly that many names, so a list
                    // of two options reads two strings; valueOf throws if a name matches no
                    // constant.
                    var size = source.readInt()
                    val options = ArrayList<CarClassSafetyOption>(size)
                    while (size != 0) {
                        options.add(CarClassSafetyOption.valueOf(source.readString()!!))
                        size--
                    }
                    options
                } else null,
                if (source.readInt() != 0) {
                    var size = source.readInt()
                    val options = ArrayList<CarClassAdditionalOption>(size)
                    while (size != 0) {
                        options.add(CarClassAdditionalOption.valueOf(source.readString()!!))
                        size--
                    }
                    options
                } else null,
                if (source.readInt() != 0) DrivingFee.CREATOR.createFromParcel(source) else null
            )
        }

        override fun newArray(size: Int): Array<CarDetail?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Zero because nothing written here is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(carNumber)
        dest.writeInt(rentalBaseFee)
        dest.writeInt(rentalBaseMinute)
        dest.writeInt(drivingFeePerKm)
        dest.writeString(imageUrl)
        // A null imageUrls is written as a -1 length, which createStringArrayList turns back into
        // null.
        dest.writeStringList(imageUrls)
        dest.writeString(blogUrl)
        dest.writeString(brand)
        dest.writeString(grade)
        dest.writeString(fuel)
        dest.writeString(gearType)
        dest.writeInt(seats)
        val safetyOptions = this.safetyOptions
        if (safetyOptions != null) {
            // For example, two safety options write 1, then 2, then both names, while a null list
            // writes only 0.
            dest.writeInt(1)
            dest.writeInt(safetyOptions.size)
            for (option in safetyOptions) {
                dest.writeString(option.name)
            }
        } else {
            dest.writeInt(0)
        }
        val additionalOptions = this.additionalOptions
        if (additionalOptions != null) {
            dest.writeInt(1)
            dest.writeInt(additionalOptions.size)
            for (option in additionalOptions) {
                dest.writeString(option.name)
            }
        } else {
            dest.writeInt(0)
        }
        val drivingFee = this.drivingFee
        if (drivingFee != null) {
            dest.writeInt(1)
            // DrivingFee data goes inline with no length, so its creator must read back exactly
            // what is written here.
            drivingFee.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
