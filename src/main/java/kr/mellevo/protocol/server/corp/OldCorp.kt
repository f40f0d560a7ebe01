/*
 * Holds one corporate record and makes it transferable three ways: kotlinx serialization, a
 * Moshi-generated JSON adapter, and a hand-written Android Parcelable. In the parcel,
 * writeToParcel and Creator.createFromParcel must walk the fields in the same order, because a
 * parcel has no field names. Optional StringValue fields go in behind an int flag. The status
 * travels as its constant name.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class OldCorp(
    val name: String,
    val corpNumber: String,
    val zipcode: String,
    val address1: String,
    val address2: String,
    val president: String,
    val businessCondition: String,
    val businessType: String,
    val businessRegistrationUrl: StringValue? = null,
    val authFileKey: StringValue? = null,
    val authStatus: AuthStatus
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OldCorp> = Creator()
    }

    class Creator : Parcelable.Creator<OldCorp> {
        /**
         * Each read mirrors a write in writeToParcel, in the same order. A null string hits !! and
         * throws. A flag of 0 yields null without consuming any StringValue bytes.
         */
        override fun createFromParcel(parcel: Parcel) = OldCorp(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
            OldCorp.AuthStatus.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<OldCorp?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        // The order of these writes defines the parcel layout. Moving one write shifts every later
        // read in Creator.
        writeString(name)
        writeString(corpNumber)
        writeString(zipcode)
        writeString(address1)
        writeString(address2)
        writeString(president)
        writeString(businessCondition)
        writeString(businessType)
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        if (businessRegistrationUrl != null) {
            writeInt(1)
            businessRegistrationUrl.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
        if (authFileKey != null) {
            writeInt(1)
            authFileKey.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
        // Written by name, not ordinal, so adding constants is harmless. A name with no matching
        // constant makes valueOf throw on read.
        writeString(authStatus.name)
    }

    @KeepClassMembers
    enum class AuthStatus {
        @app.annotations.MemberAnnotation UNKNOWN_AUTH_STATUS,
        APPLY,
        COMPLETE,
        CANCEL
    }
}
