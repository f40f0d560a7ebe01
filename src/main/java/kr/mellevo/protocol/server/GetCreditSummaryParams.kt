/*
 * Request parameters with no fields, carried over Parcel as a single presence int and over JSON as
 * an empty object.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 조회
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class GetCreditSummaryParams() : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GetCreditSummaryParams> = Creator()
    }

    class Creator : Parcelable.Creator<GetCreditSummaryParams> {

        /**
         * writeToParcel always writes 1, so a parcel it produced yields a new instance. A 0 in
         * that position yields null.
         */
        override fun createFromParcel(source: Parcel): GetCreditSummaryParams? {
            return when (source.readInt() != 0) {
                true -> GetCreditSummaryParams()
                false -> null
            }
        }

        override fun newArray(size: Int): Array<GetCreditSummaryParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * There is no state to write. This single int is the whole content, and Creator reads exactly
     * one int to stay aligned with whatever follows in the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
