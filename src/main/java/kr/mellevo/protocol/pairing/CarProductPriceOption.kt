/*
 * Holds one priced option (a selected flag, a name, an integer price and a tier) and writes it
 * into an Android Parcel by hand. writeToParcel and Creator handle the four fields in the same
 * fixed order, so any change to the fields must be made in both places.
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
data class CarProductPriceOption(
    val selected: Boolean,
    val name: String,
    val price: Int,
    val type: Type,
) : Parcelable {

    @KeepClassMembers
    enum class Type {
        @app.annotations.MemberAnnotation UNKNOWN_TYPE,
        DEFAULT_TYPE,
        MILD_TYPE,
        MODERATE_TYPE,
        ENHANCED_TYPE,
        EXCESSIVE_TYPE,
        ;
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(name)
        dest.writeInt(price)
        // The enum is written as its constant name, and Type.valueOf on the reading side throws if
        // that name is not a constant of Type.
        dest.writeString(type.name)
    }

    class Creator : Parcelable.Creator<CarProductPriceOption> {
        override fun createFromParcel(parcel: Parcel) = CarProductPriceOption(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            Type.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<CarProductPriceOption>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarProductPriceOption> = Creator()
    }
}
