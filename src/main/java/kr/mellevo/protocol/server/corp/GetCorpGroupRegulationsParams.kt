/*
 * Carries an empty request payload that can travel as JSON through Moshi or kotlinx.serialization
 * and between Android components as a Parcelable. Its parcel form is a single int.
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
class GetCorpGroupRegulationsParams : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1) // non-null marker checked by CREATOR
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetCorpGroupRegulationsParams> {
            // Reads the one int that writeToParcel wrote. A zero yields null, and any other value
            // yields a fresh empty object.
            override fun createFromParcel(parcel: Parcel): GetCorpGroupRegulationsParams? =
                if (parcel.readInt() == 0) null else GetCorpGroupRegulationsParams()

            override fun newArray(size: Int): Array<GetCorpGroupRegulationsParams?> = arrayOfNulls(size)
        }
    }
}
