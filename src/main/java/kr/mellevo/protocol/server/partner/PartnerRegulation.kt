/*
 * Holds one partner regulation entry: a required type and up to four optional sections, each of
 * which can be serialized as JSON or passed in an Android Parcel. writeToParcel writes the type's
 * enum name, then for each optional section a presence int followed by that section's own parcel
 * data. CREATOR reads the values back in that same order, so the two sides must be changed
 * together.
 */
package kr.mellevo.protocol.server.partner

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class PartnerRegulation(
    val type: PartnerRegulationType,
    val rule: PartnerRegulationRule? = null,
    val agreement: PartnerRegulationAgreement? = null,
    val terms: PartnerRegulationTerms? = null,
    val information: PartnerRegulationInformation? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The enum travels by name, and createFromParcel rebuilds it with valueOf, which throws if
        // the name matches no constant of PartnerRegulationType.
        writeString(type.name)

        if (rule != null) {
            // The flag comes before the body: the reader treats any nonzero int as present, so a
            // null section costs only a single 0 int.
            writeInt(1)
            rule.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }

        if (agreement != null) {
            writeInt(1)
            agreement.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }


        if (terms != null) {
            writeInt(1)
            terms.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }


        if (information != null) {
            writeInt(1)
            information.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerRegulation> {
            override fun createFromParcel(parcel: Parcel): PartnerRegulation = parcel.run {
                // Reading follows the write order exactly (name, then flag and body for rule,
                // agreement, terms, information); one extra or missing read shifts every value
                // after it.
                PartnerRegulation(
                    type = PartnerRegulationType.valueOf(readString()),
                    rule = if (readInt() != 0) parcelableCreator<PartnerRegulationRule>().createFromParcel(this) else null,
                    agreement = if (readInt() != 0) PartnerRegulationAgreement.CREATOR.createFromParcel(this) else null,
                    terms = if (readInt() != 0) parcelableCreator<PartnerRegulationTerms>().createFromParcel(this) else null,
                    information = if (readInt() != 0) PartnerRegulationInformation.CREATOR.createFromParcel(this) else null
                )
            }

            override fun newArray(size: Int): Array<PartnerRegulation?> = arrayOfNulls(size)
        }
    }
}
