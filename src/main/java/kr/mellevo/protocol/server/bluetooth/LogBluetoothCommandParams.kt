/*
 * Holds one Bluetooth command record (device, command, location, success flag, signal strength,
 * accuracy flag and two ID strings) in a form that Moshi, kotlinx.serialization and Android's
 * Parcel can all handle. Parceling is written by hand. writeToParcel emits the fields in a fixed
 * order, and the nested Creator reads them back in exactly that order. The static CREATOR field
 * exposes that Creator to the Parcel machinery.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.Location

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class LogBluetoothCommandParams(

    val carRentalId: String,

    val device: BluetoothDevice? = null,

    val command: BluetoothCommand? = null,

    val location: Location? = null,

    val success: Boolean,

    val rssi: Int32Value? = null,

    val isFullAccuracyLocation: BoolValue? = null,

    val actionUuid: String,

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carRentalId)
        // Each nullable field is preceded by a presence flag: 1 followed by the value, or 0 alone.
        // For example, a null device writes a single 0, so the next int the reader sees is the
        // command's flag.
        if (device != null) {
            dest.writeInt(1)
            device.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (command != null) {
            dest.writeInt(1)
            command.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (location != null) {
            dest.writeInt(1)
            location.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The Boolean travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (success) 1 else 0)
        if (rssi != null) {
            dest.writeInt(1)
            rssi.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (isFullAccuracyLocation != null) {
            dest.writeInt(1)
            isFullAccuracyLocation.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(actionUuid)
    }

    class Creator : Parcelable.Creator<LogBluetoothCommandParams> {
        /**
         * Reads must mirror writeToParcel step for step, since reordering either side shifts every
         * later field. The !! on the two strings throws if the parcel holds a null string at that
         * spot.
         */
        override fun createFromParcel(src: Parcel) = LogBluetoothCommandParams(
            carRentalId = src.readString()!!,
            device = if (src.readInt() != 0) {
                BluetoothDevice.CREATOR.createFromParcel(src)
            } else {
                null
            },
            command = if (src.readInt() != 0) {
                parcelableCreator<BluetoothCommand>().createFromParcel(src)
            } else {
                null
            },
            location = if (src.readInt() != 0) {
                parcelableCreator<Location>().createFromParcel(src)
            } else {
                null
            },
            success = src.readInt() != 0,
            rssi = if (src.readInt() != 0) {
                Int32Value.CREATOR.createFromParcel(src)
            } else {
                null
            },
            isFullAccuracyLocation = if (src.readInt() != 0) {
                BoolValue.CREATOR.createFromParcel(src)
            } else {
                null
            },
            actionUuid = src.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<LogBluetoothCommandParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogBluetoothCommandParams> = Creator()
    }
}
