/*
 * Holds the five readiness states returned by a usability check and carries them across process
 * boundaries. writeToParcel stores each enum by its name in a fixed order. Creator reads the
 * strings back in that same order and maps each one through valueOf, so the two methods must
 * change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.billing.BillingState
import kr.mellevo.protocol.server.license.DriverLicenseState
import kr.mellevo.protocol.server.memberAuth.MemberAuthState
import kr.mellevo.protocol.server.secondPassword.SecondPasswordState
import kr.mellevo.protocol.server.smsAuth.SmsAuthState

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetUsableResult(
    val memberAuthState: MemberAuthState,
    val smsAuthState: SmsAuthState,
    val billingState: BillingState,
    val licenseState: DriverLicenseState,
    val secondPasswordState: SecondPasswordState
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing names rather than ordinals means reordering enum constants keeps old parcels
        // readable, but renaming a constant does not.
        dest.writeString(memberAuthState.name)
        dest.writeString(smsAuthState.name)
        dest.writeString(billingState.name)
        dest.writeString(licenseState.name)
        dest.writeString(secondPasswordState.name)
    }

    class Creator : Parcelable.Creator<GetUsableResult> {
        /**
         * valueOf throws IllegalArgumentException when a stored name matches no constant, and !!
         * throws when a string slot reads as null. Parcels must therefore come from matching enum
         * definitions.
         */
        override fun createFromParcel(parcel: Parcel): GetUsableResult {
            return GetUsableResult(
                MemberAuthState.valueOf(parcel.readString()!!),
                SmsAuthState.valueOf(parcel.readString()!!),
                BillingState.valueOf(parcel.readString()!!),
                DriverLicenseState.valueOf(parcel.readString()!!),
                SecondPasswordState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GetUsableResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetUsableResult> = Creator()
    }
}
