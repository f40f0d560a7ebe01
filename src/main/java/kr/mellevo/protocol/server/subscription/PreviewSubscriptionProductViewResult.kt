/*
 * Bundles the optional parts of a subscription product preview response (product view, member,
 * payment card and regulation) and moves them through Parcels, Moshi JSON or kotlinx
 * serialization. Every field defaults to null, so a response missing any part still builds.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.Member
import kr.mellevo.protocol.server.PaymentCard
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class PreviewSubscriptionProductViewResult(
    val product: SubscriptionProductView? = null,
    val member: Member? = null,
    val card: PaymentCard? = null,
    val regulation: SubscriptionRegulation? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as an int flag, 1 if present and 0 if null, followed by the field's
     * own parcel data only when the flag is 1; for example, product present and the rest null
     * gives 1, product data, 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (product != null) {
            parcel.writeInt(1)
            product.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (member != null) {
            parcel.writeInt(1)
            member.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (card != null) {
            parcel.writeInt(1)
            card.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (regulation != null) {
            parcel.writeInt(1)
            regulation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PreviewSubscriptionProductViewResult> {
                // Constructor arguments are evaluated in order, so the flags are read in the order
                // writeToParcel wrote them: product, member, card, regulation; a change to one
                // order must be matched in the other.
                override fun createFromParcel(parcel: Parcel) =
                    PreviewSubscriptionProductViewResult(
                        if (parcel.readInt() != 0) {
                            parcelableCreator<SubscriptionProductView>().createFromParcel(parcel)
                        } else {
                            null
                        },
                        if (parcel.readInt() != 0) {
                            parcelableCreator<Member>().createFromParcel(parcel)
                        } else {
                            null
                        },
                        if (parcel.readInt() != 0) {
                            // The payment card is read through its CREATOR field directly, while
                            // the other three parts go through parcelableCreator.
                            PaymentCard.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                        if (parcel.readInt() != 0) {
                            parcelableCreator<SubscriptionRegulation>().createFromParcel(parcel)
                        } else {
                            null
                        }
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<PreviewSubscriptionProductViewResult?>(size)
            }
    }
}
