/*
 * Holds up to four optional timing values around a Bluetooth control action plus the connection
 * state, and moves that record through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must agree on field order: the first optional time, the state name,
 * then the three remaining optional times.
 */
package kr.mellevo.protocol.server.log

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kr.mellevo.protocol.Int64Value

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

import app.annotations.MemberAnnotation

/**
 * Only bluetoothConnect is required; each time value defaults to null when absent.
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class BluetoothControlEvent(

    val buttonClickTimeMs: Int64Value? = null,

    /** 블루투스 연결 상태 */
    val bluetoothConnect: BluetoothConnectionState,

    val bluetoothConnectionTimeMs: Int64Value? = null,

    val requestBluetoothCommandTimeMs: Int64Value? = null,

    val responseBluetoothCommandTimeMs: Int64Value? = null
) : Parcelable {

    @KeepClassMembers
    enum class BluetoothConnectionState {
        @MemberAnnotation NOT_CONNECTED,
        JUST_CONNECTED,
        HAS_CONNECTED
    }

    class Creator : Parcelable.Creator<BluetoothControlEvent> {

        /**
         * Reads in exactly the order writeToParcel wrote, and any nonzero flag counts as present.
         * The state is rebuilt with valueOf from the stored name, so renaming or removing a
         * constant makes older parcels throw.
         */
        override fun createFromParcel(parcel: Parcel): BluetoothControlEvent = BluetoothControlEvent(
            buttonClickTimeMs = if (parcel.readInt() != 0) Int64Value.CREATOR.createFromParcel(parcel) else null,
            bluetoothConnect = BluetoothConnectionState.valueOf(parcel.readString()!!),
            bluetoothConnectionTimeMs = if (parcel.readInt() != 0) Int64Value.CREATOR.createFromParcel(parcel) else null,
            requestBluetoothCommandTimeMs = if (parcel.readInt() != 0) Int64Value.CREATOR.createFromParcel(parcel) else null,
            responseBluetoothCommandTimeMs = if (parcel.readInt() != 0) Int64Value.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<BluetoothControlEvent?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BluetoothControlEvent> = Creator()
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable members are written with a presence flag (1 = present, 0 = null)
        if (buttonClickTimeMs != null) {
            parcel.writeInt(1)
            buttonClickTimeMs.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Stored by name rather than ordinal, so reordering constants does not change how parcels
        // are read.
        parcel.writeString(bluetoothConnect.name)

        if (bluetoothConnectionTimeMs != null) {
            parcel.writeInt(1)
            bluetoothConnectionTimeMs.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (requestBluetoothCommandTimeMs != null) {
            parcel.writeInt(1)
            requestBluetoothCommandTimeMs.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (responseBluetoothCommandTimeMs != null) {
            parcel.writeInt(1)
            responseBluetoothCommandTimeMs.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
