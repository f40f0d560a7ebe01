/*
 * Holds a corporate member's my-page data and moves it across Android parcels by hand, while the
 * annotations also let it be serialized as JSON. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order, so a new field has to be added at the same position in
 * both.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.marketingAgreements.MarketingAgreements

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class MemberMypageView(
    val zipcode: String,
    val address1: String,
    val address2: String,
    val email: String,
    val corpName: String,
    val phoneNumber: String,
    val groupBilling: MemberGroupBilling,
    val marketingAgreements: MarketingAgreements? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(zipcode)
        writeString(address1)
        writeString(address2)
        writeString(email)
        writeString(corpName)
        writeString(phoneNumber)
        // The enum travels as its name, and valueOf on the reading side throws if that name is not
        // a current constant.
        writeString(groupBilling.name)
        // Presence flag followed by the nested parcelable, if any
        if (marketingAgreements != null) {
            writeInt(1)
            marketingAgreements.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<MemberMypageView> {
        /**
         * Each non-null assertion throws if the string at that position was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = MemberMypageView(
            zipcode = parcel.readString()!!,
            address1 = parcel.readString()!!,
            address2 = parcel.readString()!!,
            email = parcel.readString()!!,
            corpName = parcel.readString()!!,
            phoneNumber = parcel.readString()!!,
            groupBilling = MemberGroupBilling.valueOf(parcel.readString()!!),
            marketingAgreements = if (parcel.readInt() != 0) parcelableCreator<MarketingAgreements>().createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<MemberMypageView?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MemberMypageView> = Creator()
    }

}
