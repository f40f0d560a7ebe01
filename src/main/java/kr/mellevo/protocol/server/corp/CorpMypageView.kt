/*
 * Holds a company's my-page summary (admin, business details, auth status, email setting and
 * recipient list), usable through kotlinx serialization, Moshi and Android Parcelable. The
 * Parcelable part is hand-written: writeToParcel and Creator.createFromParcel must walk the fields
 * in the same order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class CorpMypageView(
    val adminName: String,
    val corpNumber: String,
    val president: String,
    val businessCondition: String,
    val businessType: String,
    val authStatus: Corp.AuthStatus,
    val isSendEmail: Boolean,
    val recipients: List<String>? = null,
) : Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CorpMypageView> = Creator()
    }

    class Creator : Parcelable.Creator<CorpMypageView> {
        override fun createFromParcel(parcel: Parcel): CorpMypageView {
            // Reads in exactly the order writeToParcel writes, so reordering either side shifts
            // every later value; valueOf throws if the status name isn't a Corp.AuthStatus
            // constant.
            return CorpMypageView(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Corp.AuthStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<CorpMypageView?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(adminName)
            writeString(corpNumber)
            writeString(president)
            writeString(businessCondition)
            writeString(businessType)
            writeString(authStatus.name)
            // The Boolean is stored as 1 or 0, read back as not zero.
            writeInt(if (isSendEmail) 1 else 0)
            // A null list is written as length -1, and createStringArrayList returns null for it
            // rather than an empty list.
            writeStringList(recipients)
        }
    }
}
