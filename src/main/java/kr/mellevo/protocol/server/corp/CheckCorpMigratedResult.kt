/*
 * Carries two migration flags for a corporation check, which can be sent as JSON (through the
 * Moshi adapter or kotlinx serialization) or as an Android Parcel. In the Parcel form each flag is
 * written as an int, 1 or 0, and Creator reads them back in the same order, so both sides must
 * change together.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class CheckCorpMigratedResult(
    val isMigrated: Boolean,
    val isMigratedByCheckMemberCorp: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads isMigrated first and isMigratedByCheckMemberCorp second, and any
        // nonzero int reads back as true.
        parcel.writeInt(if (isMigrated) 1 else 0)
        parcel.writeInt(if (isMigratedByCheckMemberCorp) 1 else 0)
    }

    class Creator : Parcelable.Creator<CheckCorpMigratedResult> {
        override fun createFromParcel(parcel: Parcel): CheckCorpMigratedResult {
            return CheckCorpMigratedResult(
                isMigrated = parcel.readInt() != 0,
                isMigratedByCheckMemberCorp = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CheckCorpMigratedResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckCorpMigratedResult> = Creator()
    }
}
