/*
 * Holds the five string identifiers sent when a consultation call completes, and can be converted
 * by Moshi, kotlinx.serialization and Android Parcel. For parcels, writeToParcel writes the five
 * strings in declaration order and Creator reads them back in that same order. The two lists must
 * therefore change together.
 */
package kr.mellevo.protocol.server.voc

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CallCompletedConsultationParams(
    val memberId: String,
    val time: String,
    val surveyCampaignId: String,
    val surveyTargetId: String,
    val consultationId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallCompletedConsultationParams> = Creator()
    }

    class Creator : Parcelable.Creator<CallCompletedConsultationParams> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Each readString() result is asserted non-null with !!, so a parcel carrying a null
            // string throws NullPointerException instead of building the object.
            CallCompletedConsultationParams(
                memberId = readString()!!,
                time = readString()!!,
                surveyCampaignId = readString()!!,
                surveyTargetId = readString()!!,
                consultationId = readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CallCompletedConsultationParams?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(memberId)
        writeString(time)
        writeString(surveyCampaignId)
        writeString(surveyTargetId)
        writeString(consultationId)
    }
}
