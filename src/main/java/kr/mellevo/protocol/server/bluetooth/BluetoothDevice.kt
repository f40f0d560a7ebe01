/*
 * Holds a Bluetooth target: a service and characteristic UUID pair, plus optional csa and sts
 * details. It can be converted through Moshi, kotlinx.serialization and the Android Parcel API.
 * For the Parcel path, each writeToParcel writes its fields in a fixed order, and the matching
 * CREATOR reads them back in that same order. The outer class hands each nested object to that
 * object's own writeToParcel and CREATOR, so a field added to any class must sit at the same
 * position in both methods.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(
    generateAdapter = true
)
@Serializable
@KeepClassMembers
data class BluetoothDevice(
    val serviceUuid: String,
    val characteristicUuid: String,
    val csa: CsaBluetoothDevice? = null,
    val sts: StsBluetoothDevice? = null
) : Parcelable {

    @Serializable
    @JsonClass(
        generateAdapter = true
    )
    @KeepClassMembers
    data class CsaBluetoothDevice(
        val name: String
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<CsaBluetoothDevice> {
                override fun createFromParcel(parcel: Parcel): CsaBluetoothDevice {
                    // The non-null assertion throws if the parcel holds a null string here,
                    // because name cannot be null.
                    return CsaBluetoothDevice(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<CsaBluetoothDevice?> {
                    // Every slot starts as null; the Parcel framework fills the slots afterwards.
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(name)
            }
        }
    }

    @Serializable
    @JsonClass(
        generateAdapter = true
    )
    @KeepClassMembers
    data class StsBluetoothDevice(
        val name: String,
        val serviceUuid: String,
        val requestCharacteristicUuid: String,
        val responseCharacteristicUuid: String
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<StsBluetoothDevice> {
                override fun createFromParcel(parcel: Parcel): StsBluetoothDevice {
                    // All four values are strings, so reading them out of write order would give
                    // no error but would mix up the fields.
                    return StsBluetoothDevice(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<StsBluetoothDevice?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(name)
                writeString(serviceUuid)
                writeString(requestCharacteristicUuid)
                writeString(responseCharacteristicUuid)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BluetoothDevice> {
            override fun createFromParcel(parcel: Parcel): BluetoothDevice {
                // The read order mirrors writeToParcel below. For example, a device with only sts
                // reads as service, characteristic, 0, 1, then the four sts strings.
                return BluetoothDevice(
                    serviceUuid = parcel.readString()!!,
                    characteristicUuid = parcel.readString()!!,
                    csa = if (parcel.readInt() != 0) CsaBluetoothDevice.CREATOR.createFromParcel(parcel) else null,
                    sts = if (parcel.readInt() != 0) StsBluetoothDevice.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<BluetoothDevice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(serviceUuid)
            writeString(characteristicUuid)
            // A presence flag precedes each optional nested device
            writeInt(if (csa != null) 1 else 0)
            csa?.writeToParcel(parcel, 0)
            writeInt(if (sts != null) 1 else 0)
            sts?.writeToParcel(parcel, 0)
        }
    }
}
