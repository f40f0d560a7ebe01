/*
 * Holds a rental's price breakdown and writes it into an Android Parcel by hand, with
 * writeToParcel and CREATOR using exactly the same field order: a presence flag and chargedItems,
 * a presence flag, count and paidItems, the three amounts, then the card type's name. A change on
 * one side must be matched on the other, or every later field is read from the wrong position.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class RentalPriceItem(
    val chargedItems: ChargedItems? = null,
    val paidItems: List<PaidItem>? = null,
    val chargedAmount: Int,
    val paidAmount: Int,
    val unpaidAmount: Int,
    val cardType: CardType,
) : Parcelable {

    @KeepClassMembers
    enum class CardType {
        @app.annotations.MemberAnnotation
        UNKNOWN_CARD_TYPE,
        INDIVIDUAL,
        CORP,
        CORP_DEFERRED,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the item itself
        if (chargedItems != null) {
            dest.writeInt(1)
            chargedItems.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // Presence flag, then size and items
        if (paidItems != null) {
            dest.writeInt(1)
            dest.writeInt(paidItems.size)
            for (item in paidItems) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(chargedAmount)
        dest.writeInt(paidAmount)
        dest.writeInt(unpaidAmount)
        // Stored by name, so reading it back with valueOf throws if the name no longer matches a
        // CardType constant.
        dest.writeString(cardType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentalPriceItem> = object : Parcelable.Creator<RentalPriceItem> {
            override fun createFromParcel(source: Parcel): RentalPriceItem {
                return RentalPriceItem(
                    chargedItems = if (source.readInt() != 0) parcelableCreator<ChargedItems>().createFromParcel(source) else null,
                    paidItems = if (source.readInt() != 0) {
                        // An empty list was written as flag 1 and size 0, so it comes back as an
                        // empty list rather than null; two items give 1, 2, then each item.
                        var size = source.readInt()
                        val list = ArrayList<PaidItem>(size)
                        while (size != 0) {
                            list.add(PaidItem.CREATOR.createFromParcel(source))
                            size--
                        }
                        list
                    } else {
                        null
                    },
                    chargedAmount = source.readInt(),
                    paidAmount = source.readInt(),
                    unpaidAmount = source.readInt(),
                    cardType = CardType.valueOf(source.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<RentalPriceItem?> = arrayOfNulls(size)
        }
    }
}
