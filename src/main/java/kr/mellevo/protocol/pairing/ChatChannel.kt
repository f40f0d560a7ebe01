/*
 * Holds one chat channel's state (id, optional ChatMessage, unread count, enabled flag) in a form
 * Moshi, kotlinx serialization and Android Parcel can all carry. writeToParcel and
 * Creator.createFromParcel must use the same field order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class ChatChannel(
    val channelId: String,
    val message: ChatMessage? = null,
    val unreadMessageCount: Int,
    val enabled: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        // A presence int comes before the message: 1 followed by the ChatMessage's own parcel
        // data, or 0 alone when there is none.
        message?.let {
            dest.writeInt(1)
            message.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeInt(unreadMessageCount)
        // compareTo(false) yields 1 for true and 0 for false. The reader turns any non-zero value
        // back into true.
        dest.writeInt(enabled.compareTo(false))
    }

    class Creator : Parcelable.Creator<ChatChannel> {
        override fun createFromParcel(source: Parcel): ChatChannel {
            // Arguments are read in exactly the order writeToParcel wrote them. The message is
            // read only when the presence int is non-zero.
            return ChatChannel(
                source.readString()!!,
                source.readInt().let { exists -> if (exists != 0) ChatMessage.CREATOR.createFromParcel(source) else null },
                source.readInt(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChatChannel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatChannel> = Creator()
    }
}
