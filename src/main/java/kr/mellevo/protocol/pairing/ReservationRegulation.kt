/*
 * Holds a reservation regulation as a Type tag plus up to three optional payloads (rule,
 * agreement, terms), and writes it to an Android Parcel. writeToParcel writes the type's name
 * first. Then, for rule, agreement and terms in turn, it writes a presence flag of 1 or 0,
 * followed by the payload when present. CREATOR reads these back in exactly that order, so the two
 * sides must change together.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

import app.annotations.MemberAnnotation

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class ReservationRegulation(
    val type: Type,
    val rule: ReservationRegulationRule? = null,
    val agreement: ReservationRegulationAgreement? = null,
    val terms: ReservationRegulationTerms? = null
) : Parcelable {
    /**
     * Constants travel in the parcel by name, so renaming one makes valueOf throw
     * IllegalArgumentException when reading a parcel written under the old name.
     */
    @KeepClassMembers
    enum class Type {
        @MemberAnnotation UNKNOWN_TYPE,
        RULE,
        AGREEMENT,
        TERMS
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationRegulation> = object : Parcelable.Creator<ReservationRegulation> {
            // Each readInt consumes one presence flag, and a nonzero flag means the nested
            // object's fields follow at once; for example, flags 0, 1, 0 yield only an agreement.
            override fun createFromParcel(source: Parcel): ReservationRegulation = ReservationRegulation(
                type = Type.valueOf(source.readString()!!),
                rule = if (source.readInt() != 0) ReservationRegulationRule.CREATOR.createFromParcel(source) else null,
                agreement = if (source.readInt() != 0) ReservationRegulationAgreement.CREATOR.createFromParcel(source) else null,
                terms = if (source.readInt() != 0) parcelableCreator<ReservationRegulationTerms>().createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<ReservationRegulation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type.name)
        if (this.rule != null) {
            dest.writeInt(1)
            // Nested payloads are always written with flags 0, whatever flags the caller passed
            // in.
            this.rule.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.agreement != null) {
            dest.writeInt(1)
            this.agreement.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.terms != null) {
            dest.writeInt(1)
            this.terms.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
