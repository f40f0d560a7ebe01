/*
 * Holds one regulation term's title and url, and moves it through an Android Parcel by writing and
 * reading the two strings in the same order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class CorpGroupRegulationTerm(
    val title: String,
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: title first, then url.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        writeString(title)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorpGroupRegulationTerm> = object : Parcelable.Creator<CorpGroupRegulationTerm> {
            override fun createFromParcel(parcel: Parcel): CorpGroupRegulationTerm = with (parcel) {
                CorpGroupRegulationTerm(
                    title = readString()!!,
                    url = readString()!!
                )
            }

            override fun newArray(size: Int): Array<CorpGroupRegulationTerm?> = arrayOfNulls(size)
        }
    }
}
