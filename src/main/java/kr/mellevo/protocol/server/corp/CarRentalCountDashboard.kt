/*
 * Carries a range label and a rental count, and can cross an Android Parcel; Moshi and
 * kotlinx.serialization annotations sit on the same class.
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
data class CarRentalCountDashboard(
    val rangeText: String,
    val carRentalCount: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rangeText)
        parcel.writeInt(carRentalCount)
    }

    class Creator : Parcelable.Creator<CarRentalCountDashboard> {
        /**
         * Reads the fields in the order writeToParcel wrote them, string then int; a null string
         * read from the parcel throws at the non-null assertion.
         */
        override fun createFromParcel(source: Parcel): CarRentalCountDashboard = CarRentalCountDashboard(
            source.readString()!!, source.readInt())

        override fun newArray(size: Int): Array<CarRentalCountDashboard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CarRentalCountDashboard> = Creator()
    }
}
