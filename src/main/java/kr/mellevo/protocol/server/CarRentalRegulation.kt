/*
 * Holds one rental regulation, made of a required type and four optional sections, and supports
 * Moshi, kotlinx serialization and Android Parcel. The parcel code is written by hand.
 * writeToParcel and createFromParcel must stay in step: the type goes first as its enum name, then
 * each section as an int flag, followed by the section's own data only when the flag is 1.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CarRentalRegulation(
    val type: CarRentalRegulationType,
    val rule: CarRentalRegulationRule? = null,
    val agreement: CarRentalRegulationAgreement? = null,
    val terms: CarRentalRegulationTerms? = null,
    val information: CarRentalRegulationInformation? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant's name is stored and later restored with valueOf, so renaming a constant
        // breaks reading a parcel that holds the old name.
        parcel.writeString(type.name)

        // The sections are written as rule, agreement, terms, information, which is the order
        // createFromParcel reads them; reordering one side misaligns every field after it.
        if (rule != null) {
            parcel.writeInt(1)
            rule.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (agreement != null) {
            parcel.writeInt(1)
            agreement.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (terms != null) {
            parcel.writeInt(1)
            terms.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (information != null) {
            parcel.writeInt(1)
            information.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CarRentalRegulation> {
        override fun createFromParcel(parcel: Parcel): CarRentalRegulation {
            // Each nullable field is preceded by a presence flag written in writeToParcel
            return CarRentalRegulation(
                CarRentalRegulationType.valueOf(parcel.readString()!!),
                parcel.takeIf { it.readInt() != 0 }?.run { CarRentalRegulationRule.CREATOR.createFromParcel(this) },
                parcel.takeIf { it.readInt() != 0 }?.run { parcelableCreator<CarRentalRegulationAgreement>().createFromParcel(this) },
                parcel.takeIf { it.readInt() != 0 }?.run { parcelableCreator<CarRentalRegulationTerms>().createFromParcel(this) },
                parcel.takeIf { it.readInt() != 0 }?.run { parcelableCreator<CarRentalRegulationInformation>().createFromParcel(this) }
            )
        }

        override fun newArray(size: Int): Array<CarRentalRegulation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CarRentalRegulation> = Creator()
    }
}
