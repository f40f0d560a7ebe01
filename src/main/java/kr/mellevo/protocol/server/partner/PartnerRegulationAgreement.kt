/*
 * Carries an agreement's title and its description text, with Parcel support that writes and reads
 * the two strings in one fixed order.
 */
package kr.mellevo.protocol.server.partner

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 약관 동의 문구
 * @param title 약관 이름
 * @param description 약관 동의 문구 및 경고 문구 등
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class PartnerRegulationAgreement(
    val title: String,
    val description: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Title goes first and description second; createFromParcel reads them in this order, so
        // swapping either side silently swaps the two fields.
        writeString(title)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerRegulationAgreement> {
            override fun createFromParcel(parcel: Parcel): PartnerRegulationAgreement = parcel.run {
                PartnerRegulationAgreement(
                    title = readString(),
                    description = readString()
                )
            }

            override fun newArray(size: Int): Array<PartnerRegulationAgreement?> = arrayOfNulls(size)
        }
    }
}
