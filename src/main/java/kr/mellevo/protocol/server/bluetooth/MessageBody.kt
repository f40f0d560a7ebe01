/*
 * Holds one message's optional control and ping requests, an mdn string and two Long values,
 * issuedAt and expiresAt, and converts it for Moshi JSON, kotlinx.serialization and Android
 * Parcel. The Parcel layout is positional: a presence int before each nullable request, then mdn
 * and both longs, and Creator must read them back in exactly that order.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class MessageBody(
    val controlRequest: ControlRequest? = null,
    val pingRequest: PingRequest? = null,
    val mdn: String,
    val issuedAt: Long,
    val expiresAt: Long,
) : Parcelable {

    /**
     * Field order here is the wire format; changing it without changing createFromParcel shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (controlRequest != null) {
            parcel.writeInt(1)
            controlRequest.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (pingRequest != null) {
            parcel.writeInt(1)
            pingRequest.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(mdn)
        parcel.writeLong(issuedAt)
        parcel.writeLong(expiresAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageBody> {
        override fun createFromParcel(parcel: Parcel): MessageBody {
            // Each nullable member is preceded by a presence flag
            return MessageBody(
                if (parcel.readInt() != 0) parcelableCreator<ControlRequest>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) PingRequest.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<MessageBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageBody> = Creator()
    }
}
