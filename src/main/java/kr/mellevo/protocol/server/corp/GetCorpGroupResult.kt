/*
 * Holds a corporate group lookup result made of an optional CorpGroup, PaymentCard and list of
 * CorpGroupCarCug, and moves it across Android parcels by hand. Each field is written as an int
 * presence flag, 0 for null and 1 for present, followed by its content. Creator reads the fields
 * back in the same group, card, list order, so writeToParcel and createFromParcel must change
 * together.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.PaymentCard
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetCorpGroupResult(
    val group: CorpGroup? = null,
    val card: PaymentCard? = null,
    val listCarCugs: List<CorpGroupCarCug>? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The incoming flags are ignored, and each nested object is written with flags 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (group == null) dest.writeInt(0) else {
            dest.writeInt(1)
            group.writeToParcel(dest, 0)
        }
        if (card == null) dest.writeInt(0) else {
            dest.writeInt(1)
            card.writeToParcel(dest, 0)
        }
        if (listCarCugs == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, not null.
            dest.writeInt(listCarCugs.size)
            for (carCug in listCarCugs) {
                carCug.writeToParcel(dest, 0)
            }
        }
    }

    class Creator : Parcelable.Creator<GetCorpGroupResult> {
        override fun createFromParcel(source: Parcel): GetCorpGroupResult {
            // Any nonzero flag counts as present, matching the 1 written above, and 0 leaves the
            // field null.
            return GetCorpGroupResult(
                group = source.readInt().takeIf { it != 0 }?.let {
                    CorpGroup.CREATOR.createFromParcel(source)
                },
                card = source.readInt().takeIf { it != 0 }?.let {
                    PaymentCard.CREATOR.createFromParcel(source)
                },
                listCarCugs = source.readInt().takeIf { it != 0 }?.let {
                    // A present list is written as its size followed by its elements.
                    val size = source.readInt()
                    val list = ArrayList<CorpGroupCarCug>(size)
                    repeat(size) {
                        // Each element read must consume exactly what its writeToParcel wrote, or
                        // every later read in the parcel shifts.
                        list.add(parcelableCreator<CorpGroupCarCug>().createFromParcel(source))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<GetCorpGroupResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetCorpGroupResult> = Creator()
    }
}
