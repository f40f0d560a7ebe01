/*
 * Carries a result code and a message across a Parcel. Both are written as strings, the enum by
 * its name, and read back in the same order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class VerifyDriverLicenseInformationResult(
    val resultCode: ResultCode,
    val resultMessage: String
) : Parcelable {

    @KeepClassMembers
    enum class ResultCode {
        @app.annotations.MemberAnnotation
        UNKNOWN_RESULT_CODE,

        INVALID_PARAMS,
        VERIFIED,
        HOLD,
        ERROR
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(resultCode.name)
        parcel.writeString(resultMessage)
    }

    class Creator : Parcelable.Creator<VerifyDriverLicenseInformationResult> {
        /**
         * Reads must follow the write order in writeToParcel; valueOf throws for a name not in
         * ResultCode, and !! throws if a string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = VerifyDriverLicenseInformationResult(
            ResultCode.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<VerifyDriverLicenseInformationResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyDriverLicenseInformationResult> = Creator()
    }
}
