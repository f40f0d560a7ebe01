/*
 * Field-less request parameters that cross a Parcel as one int marker and JSON as an empty object;
 * Creator and the static CREATOR rebuild them from a Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable @KeepClassMembers @JsonClass(generateAdapter = true)
class DisagreeTermsParams : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker; the class carries no fields
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<DisagreeTermsParams> {
        override fun createFromParcel(data: Parcel): DisagreeTermsParams? {
            // A zero int gives null rather than an instance, while writeToParcel always writes 1,
            // so a round trip gives a new object.
            return if (data.readInt() != 0) DisagreeTermsParams() else null
        }

        override fun newArray(size: Int): Array<DisagreeTermsParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisagreeTermsParams> = DisagreeTermsParams.Creator()
    }
}
