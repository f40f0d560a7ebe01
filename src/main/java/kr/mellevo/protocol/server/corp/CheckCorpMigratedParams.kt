/*
 * Parameter object with no fields, marked for Moshi, kotlinx.serialization and Android Parcel use.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class CheckCorpMigratedParams : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a single marker int of 1; the Creator reads a 0 at this position as null, so any
        // nonzero value yields a fresh instance.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<CheckCorpMigratedParams> {
        override fun createFromParcel(source: Parcel): CheckCorpMigratedParams? = if (source.readInt() == 0) null else CheckCorpMigratedParams()
        override fun newArray(size: Int): Array<CheckCorpMigratedParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CheckCorpMigratedParams> = Creator()
    }
}
