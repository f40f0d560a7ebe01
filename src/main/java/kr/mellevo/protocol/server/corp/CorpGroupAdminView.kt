/*
 * Bundles an optional CorpGroup with its member and CUG counts and an optional PaymentCard for an
 * admin screen. It is serializable through Moshi, kotlinx.serialization and a hand-written parcel
 * format that nests the group's and card's own parcel layouts.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.PaymentCard

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class CorpGroupAdminView(
    val group: CorpGroup? = null,
    val memberCount: Int,
    val cugCount: Int,
    val card: PaymentCard? = null
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each nullable member is preceded by a presence int, so a view with no group and no card
     * writes four ints: 0, memberCount, cugCount, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (group != null) {
            writeInt(1)
            group.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeInt(memberCount)
        writeInt(cugCount)
        if (card != null) {
            writeInt(1)
            card.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorpGroupAdminView> = object : Parcelable.Creator<CorpGroupAdminView> {
            // This mirrors the write order, and CorpGroup.CREATOR consumes the group's full field
            // sequence before the counts are read.
            override fun createFromParcel(source: Parcel): CorpGroupAdminView = CorpGroupAdminView(
                if (source.readInt() != 0) CorpGroup.CREATOR.createFromParcel(source) else null,
                source.readInt(),
                source.readInt(),
                if (source.readInt() != 0) PaymentCard.CREATOR.createFromParcel(source) else null)
            override fun newArray(size: Int): Array<CorpGroupAdminView?> = arrayOfNulls(size)
        }
    }
}
