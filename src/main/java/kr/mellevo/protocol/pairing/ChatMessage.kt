/*
 * Holds one chat message: an optional sender, the text, a creation time and a channel id. Moshi,
 * kotlinx serialization and a hand-written Parcelable implementation all work on the same fields.
 * For parcels, writeToParcel and Creator must handle the fields in the same order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.Member
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class ChatMessage(
    val from: Member? = null,
    val message: String,
    val createdAt: Long,
    val channelId: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag goes before the Member data so that the reader knows whether any Member
        // fields follow; a null sender writes only the 0.
        from?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(message)
        parcel.writeLong(createdAt)
        parcel.writeString(channelId)
    }

    class Creator : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            // Reads the fields in the order writeToParcel wrote them, and the flag decides whether
            // a Member is read. The `!!` throws if a parcel holds a null string for message or
            // channelId.
            return ChatMessage(
                from = if (parcel.readInt() != 0) parcelableCreator<Member>().createFromParcel(parcel) else null,
                message = parcel.readString()!!,
                createdAt = parcel.readLong(),
                channelId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChatMessage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessage> = Creator()
    }
}
