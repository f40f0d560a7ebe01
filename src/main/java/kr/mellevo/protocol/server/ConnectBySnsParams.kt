/*
 * Holds the parameters for an SNS-based connect call and copies them into an Android Parcel by
 * hand. writeToParcel and Creator.createFromParcel must stay in step, because the four values are
 * written and read back in the same order. Adding or reordering a field means changing both
 * together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class ConnectBySnsParams(
    val provider: SnsProvider,
    val token: String,
    val appleCredential: AppleCredential? = null,
    val snsToken: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The provider goes into the parcel as its enum name, so valueOf on read throws if that
        // name is not a constant of SnsProvider.
        parcel.writeString(provider.name)
        parcel.writeString(token)
        // presence flag, then the credential itself when present
        if (appleCredential != null) {
            parcel.writeInt(1)
            appleCredential.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(snsToken)
    }

    class Creator : Parcelable.Creator<ConnectBySnsParams> {
        override fun createFromParcel(parcel: Parcel): ConnectBySnsParams {
            // Each readString is asserted non-null, which holds because writeToParcel writes only
            // non-null strings for these three fields.
            return ConnectBySnsParams(
                SnsProvider.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcelableCreator<AppleCredential>().createFromParcel(parcel) else null,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConnectBySnsParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectBySnsParams> = Creator()
    }
}
