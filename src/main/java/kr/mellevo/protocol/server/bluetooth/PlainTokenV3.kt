/*
 * Carries an optional Header, body bytes, a version int and signature bytes, and moves them
 * through Android Parcels. writeToParcel writes a header flag, the header, the body, the version
 * and then the signature, and the Creator reads them in that same order, so both sides must change
 * together. The nested Header stores its algorithm as the enum name, followed by its keyId string.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcel
import android.os.Parcelable

import app.annotations.MemberAnnotation

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class PlainTokenV3(
    val header: Header? = null,
    val body: ByteArray,
    val version: Int,
    val signature: ByteArray,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        header.let { header ->
            if (header == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                header.writeToParcel(parcel, 0)
            }
        }
        parcel.writeByteArray(body)
        parcel.writeInt(version)
        parcel.writeByteArray(signature)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<PlainTokenV3> {
        override fun createFromParcel(parcel: Parcel): PlainTokenV3 {
            // Both byte arrays are asserted non-null on read, so a Parcel that holds a null array
            // for either one throws here.
            return PlainTokenV3(
                if (parcel.readInt() != 0) {
                    Header.CREATOR.createFromParcel(parcel)
                } else null,
                parcel.createByteArray()!!,
                parcel.readInt(),
                parcel.createByteArray()!!,
            )
        }

        override fun newArray(size: Int): Array<PlainTokenV3?> = arrayOfNulls(size)
    }

    @JsonClass(generateAdapter = true)
    @Serializable
    @KeepClassMembers
    data class Header(
        val algorithm: Algorithm,
        val keyId: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(algorithm.name)
            parcel.writeString(keyId)
        }

        companion object {
            @JvmField val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header {
                // valueOf throws if the stored name matches no Algorithm constant, for example
                // after a constant is renamed.
                return Header(Algorithm.valueOf(parcel.readString()!!), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Header?> = arrayOfNulls(size)
        }

        @KeepClassMembers
        enum class Algorithm {
            @MemberAnnotation HMAC_SHA256,
            ECDSA_SHA256,
        }
    }
}
