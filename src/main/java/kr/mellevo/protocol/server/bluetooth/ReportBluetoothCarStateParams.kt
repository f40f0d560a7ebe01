/*
 * Holds the data for a Bluetooth car state report: a required car rental id plus an optional pong,
 * location, device and full-accuracy flag, all defaulting to null. The class can be turned into
 * JSON through kotlinx serialization or Moshi, and sent through Android Parcels. writeToParcel
 * writes each nullable field as an int presence flag followed by the field's own parcel form, with
 * carRentalId written as a plain string in second place. CREATOR reads the fields back in exactly
 * that order, so reordering or adding a field must change both sides together.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.Location
import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

/**
 * The ProGuard annotation keeps the class members from being removed or renamed.
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class ReportBluetoothCarStateParams(
    val pong: StringValue? = null,
    val carRentalId: String,
    val location: Location? = null,
    val device: BluetoothDevice? = null,
    val isFullAccuracyLocation: BoolValue? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 means the pong data follows and a 0 means nothing follows, so the reader knows
        // whether to call the nested creator.
        if (pong != null) {
            parcel.writeInt(1)
            pong.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // carRentalId is non-null, so no presence flag is written; the reader's !! throws if a
        // parcel holds a null string here.
        parcel.writeString(carRentalId)
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (device != null) {
            parcel.writeInt(1)
            device.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (isFullAccuracyLocation != null) {
            parcel.writeInt(1)
            isFullAccuracyLocation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportBluetoothCarStateParams> {
            override fun createFromParcel(parcel: Parcel): ReportBluetoothCarStateParams {
                // Arguments are evaluated left to right, which matches the write order; each flag
                // of 0 yields null and consumes only that int.
                return ReportBluetoothCarStateParams(
                    if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcelableCreator<Location>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) BluetoothDevice.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) BoolValue.CREATOR.createFromParcel(parcel) else null
                )
            }
            // Parcelable.Creator needs this for building arrays; the slots start null.
            override fun newArray(size: Int): Array<ReportBluetoothCarStateParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
