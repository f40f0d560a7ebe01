/*
 * Carries an optional Interval as a result that kotlinx.serialization or Moshi can serialize and
 * an Android Parcel can carry. writeToParcel and Creator must agree on one layout: an int presence
 * flag, then the Interval's own parcel data only when that flag is 1.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Interval

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetEditableIntervalResult(
    val interval: Interval? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        interval.let {
            // Presence flag: 0 means null and nothing more follows, so the reader stops after this
            // int.
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<GetEditableIntervalResult> {
        override fun createFromParcel(parcel: Parcel): GetEditableIntervalResult {
            return GetEditableIntervalResult(
                parcel.readInt().let { if (it == 0) null else parcelableCreator<Interval>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<GetEditableIntervalResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetEditableIntervalResult> = Creator()
    }
}
