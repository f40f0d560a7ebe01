/*
 * Carries the sign-up request: five required strings plus an optional referrer, marketing consent
 * and external channel, with Moshi, kotlinx.serialization and Parcel support. writeToParcel and
 * CREATOR form a positional pair, so the read order in createFromParcel must match the write order
 * exactly. Required strings go first, then each optional value as an int flag followed by that
 * value's own parcel data only when the flag is 1. Adding, removing or reordering a property means
 * changing both methods together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.marketingAgreements.MarketingAgreements
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class UserSignUpParams (
    /**
     * 계정 ID(이메일, 아이디)
     */
    val email: String,

    /**
     * 비밀번호
     */
    val password: String,

    val authConfirmKey: String,

    /**
     * 연락처
     */
    val phoneNumber: String,

    /**
     * 이름
     */
    val name: String,

    /**
     * 추천인 아이디
     */
    val referrerId: StringValue? = null,

    val marketingAgreements: MarketingAgreements? = null,

    val externalChannel: StringValue? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The five required strings are non-null in Kotlin, so createFromParcel can assert them with
     * !! for parcels produced here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(authConfirmKey)
        parcel.writeString(phoneNumber)
        parcel.writeString(name)
        // For example, a null referrerId writes a lone 0, while a value writes 1 and then its
        // content; the reader checks that int before calling the StringValue creator.
        if (referrerId != null) {
            parcel.writeInt(1)
            referrerId.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (marketingAgreements != null) {
            parcel.writeInt(1)
            marketingAgreements.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (externalChannel != null) {
            parcel.writeInt(1)
            externalChannel.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSignUpParams> = object : Parcelable.Creator<UserSignUpParams> {
            // Named arguments are evaluated in source order, which is what keeps this read
            // sequence aligned with the writes.
            override fun createFromParcel(parcel: Parcel): UserSignUpParams {
                return UserSignUpParams(
                    email = parcel.readString()!!,
                    password = parcel.readString()!!,
                    authConfirmKey = parcel.readString()!!,
                    phoneNumber = parcel.readString()!!,
                    name = parcel.readString()!!,
                    referrerId = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
                    marketingAgreements = if (parcel.readInt() != 0) parcelableCreator<MarketingAgreements>().createFromParcel(parcel) else null,
                    externalChannel = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<UserSignUpParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
