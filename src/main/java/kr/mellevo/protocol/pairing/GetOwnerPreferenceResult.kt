/*
 * Result holding an optional OwnerPreference, transferable as JSON or through an Android Parcel.
 * Parcelling writes a presence flag: 1 followed by the preference's own data, or just 0 for null.
 * The Creator reads that flag in the same order and calls OwnerPreference.CREATOR only when the
 * flag is nonzero.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetOwnerPreferenceResult(val preference: OwnerPreference? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (preference != null) {
            parcel.writeInt(1)
            // Flags 0 is passed on whatever flags this call received.
            preference.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetOwnerPreferenceResult> {
        override fun createFromParcel(parcel: Parcel): GetOwnerPreferenceResult {
            // The flag must be read before any preference fields, matching writeToParcel; reading
            // out of order would misalign every later value in the parcel.
            return GetOwnerPreferenceResult(
                preference = if (parcel.readInt() != 0) OwnerPreference.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<GetOwnerPreferenceResult?> {
            return Array<GetOwnerPreferenceResult?>(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOwnerPreferenceResult> = Creator()
    }
}
