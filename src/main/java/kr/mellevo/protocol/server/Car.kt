/*
 * Holds a car record that can be built from JSON through Moshi or kotlinx.serialization and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel walk the
 * fields in the same order. Each nullable nested Parcelable is preceded by an int flag, the enum
 * goes by name, and delegateId comes last.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.DoubleValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class Car(
    val id: String,
    val name: String,
    val carClass: CarClassDetail? = null,
    val carNumber: String,
    val powerSourceLevel: DoubleValue? = null,
    val zoneId: String,
    val powerSource: PowerSource,
    val delegateId: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Car> = object : Parcelable.Creator<Car> {
            // The non-null string fields use !!, so a parcel holding null at any of those
            // positions throws during reading.
            override fun createFromParcel(source: Parcel): Car = Car(
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else CarClassDetail.CREATOR.createFromParcel(source),
                source.readString()!!,
                if (source.readInt() == 0) null else DoubleValue.CREATOR.createFromParcel(source),
                source.readString()!!,
                PowerSource.valueOf(source.readString()!!),
                source.readInt()
            )
            override fun newArray(size: Int): Array<Car?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // 1 tells the reader that CarClassDetail data follows; 0 means nothing follows and the
        // field is restored as null.
        dest.writeInt(if (carClass != null) {
            1
        } else {
            0
        })
        carClass?.writeToParcel(dest, 0)
        dest.writeString(carNumber)
        dest.writeInt(if (powerSourceLevel != null) {
            1
        } else {
            0
        })
        powerSourceLevel?.writeToParcel(dest, 0)
        dest.writeString(zoneId)
        // The constant's name is read back with valueOf, which throws IllegalArgumentException for
        // a name that PowerSource does not declare.
        dest.writeString(powerSource.name)
        dest.writeInt(delegateId)
    }
}
