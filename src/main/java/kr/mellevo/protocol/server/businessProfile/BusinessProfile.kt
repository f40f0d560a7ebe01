/*
 * Holds a customer's business payment profile and lets it move through kotlinx serialization,
 * Moshi and Android parcels. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order: id, a 1/0 presence flag and then the card, email, autoSendEmail as 1/0, a
 * presence flag and then the corp view, and finally the type name.
 */
package kr.mellevo.protocol.server.businessProfile

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.server.PaymentCard
import kr.mellevo.protocol.server.corp.CorpCompactView

import kotlinx.serialization.Serializable

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

/**
 * 고객의 업무용결제프로필
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class BusinessProfile(
    val id: String,
    val paymentCard: PaymentCard? = null,
    val email: String,
    val autoSendEmail: Boolean,
    val corpCompactView: CorpCompactView? = null,
    val type: Type
) : Parcelable {
    @KeepClassMembers
    enum class Type {
        @MemberAnnotation UNKNOWN_PROFILE_TYPE,
        INDIVIDUAL,
        CORPORATION
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // apply returns its non-null receiver, so the elvis branch writes 0 only when paymentCard
        // is null. Inside the block, writeToParcel resolves to the card's own method.
        paymentCard?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(email)
        parcel.writeInt(if (autoSendEmail) 1 else 0)
        corpCompactView?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // The type is stored by constant name. On read, enumValueOf throws if the name matches no
        // constant, so renaming constants breaks parcels written earlier.
        parcel.writeString(type.name)
    }

    class Creator : Parcelable.Creator<BusinessProfile> {
        override fun createFromParcel(parcel: Parcel): BusinessProfile {
            return BusinessProfile(
                id = parcel.readString()!!,
                paymentCard = if (parcel.readInt() == 0) null else PaymentCard.CREATOR.createFromParcel(parcel),
                email = parcel.readString()!!,
                autoSendEmail = parcel.readInt() != 0,
                corpCompactView = if (parcel.readInt() == 0) null else parcelableCreator<CorpCompactView>().createFromParcel(parcel),
                type = enumValueOf(parcel.readString()!!)
            )
        }
        override fun newArray(size: Int): Array<BusinessProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BusinessProfile> = Creator()
    }
}
