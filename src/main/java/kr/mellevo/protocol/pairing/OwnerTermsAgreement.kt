/*
 * Holds an agreed flag and an optional Int64Value agreedAt, annotated for Moshi and kotlinx
 * serialization and written by hand as an Android Parcelable.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int64Value
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class OwnerTermsAgreement(
    val agreed: Boolean,
    val agreedAt: Int64Value? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here (agreed flag, presence flag, then agreedAt's own data) must match
        // the reads in createFromParcel exactly.
        parcel.writeInt(if (agreed) 1 else 0)
        parcel.writeInt(if (agreedAt != null) 1 else 0)
        agreedAt?.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<OwnerTermsAgreement> {
        override fun createFromParcel(parcel: Parcel): OwnerTermsAgreement {
            return OwnerTermsAgreement(
                agreed = parcel.readInt() != 0,
                agreedAt = if (parcel.readInt() != 0) Int64Value.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OwnerTermsAgreement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerTermsAgreement> = Creator()
    }
}
