/*
 * Result of creating a corporate card: an optional PaymentCard, readable as JSON through kotlinx
 * or Moshi and passable in a Parcel. The parcel layout is an int presence flag followed by the
 * card when it is not null, and the Creator reads it back through PaymentCard.CREATOR.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.PaymentCard

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CreateCorpCardResult(
    val card: PaymentCard? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag of 1 or 0 tells createFromParcel whether a card body follows; a missing card
        // writes only the 0.
        if (card != null) {
            parcel.writeInt(1)
            card.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCorpCardResult> = Creator()
    }

    class Creator : Parcelable.Creator<CreateCorpCardResult> {
        override fun createFromParcel(parcel: Parcel): CreateCorpCardResult {
            return CreateCorpCardResult(
                card = if (parcel.readInt() != 0) PaymentCard.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<CreateCorpCardResult?> {
            return arrayOfNulls(size)
        }
    }
}
