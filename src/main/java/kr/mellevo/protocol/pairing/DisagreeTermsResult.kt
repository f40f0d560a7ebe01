/*
 * Result holding an optional OwnerTermsAgreement, null by default, that can be parcelled and
 * converted to JSON. The Parcel form is an int flag followed, when the flag is 1, by the
 * agreement's own parcel data, and Creator reads the same layout back through
 * OwnerTermsAgreement.CREATOR.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable @KeepClassMembers @JsonClass(generateAdapter = true)
data class DisagreeTermsResult(
    val termsAgreement: OwnerTermsAgreement? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int flags whether the agreement follows
        val termsAgreement = this.termsAgreement
        if (termsAgreement != null) {
            dest.writeInt(1)
            // The agreement is written with flags 0 rather than the incoming flags, and the order
            // must mirror createFromParcel, with the flag first and the agreement second.
            termsAgreement.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<DisagreeTermsResult> {
        override fun createFromParcel(data: Parcel): DisagreeTermsResult {
            return DisagreeTermsResult(if (data.readInt() != 0) OwnerTermsAgreement.CREATOR.createFromParcel(data) else null)
        }

        override fun newArray(size: Int): Array<DisagreeTermsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisagreeTermsResult> = DisagreeTermsResult.Creator()
    }
}
