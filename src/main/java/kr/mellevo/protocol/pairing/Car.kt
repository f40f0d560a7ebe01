/*
 * Describes a car with its owner, images, seat count, options, power source and state, and can be
 * converted by Moshi, by kotlinx.serialization, and by Android's Parcel mechanism. The Parcel path
 * is hand-written: writeToParcel emits the fields in a fixed order, and Creator.createFromParcel
 * reads them back in that same order. Enum values travel through the Parcel as their names and are
 * rebuilt with valueOf, so both sides depend on the enum constant names matching.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ImageFileDTO
import kr.mellevo.protocol.server.Member
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class Car(
    val id: String,
    val name: String,
    val carNumber: String,
    val owner: Member? = null,
    val defaultImage: ImageFileDTO? = null,
    val images: List<ImageFileDTO>? = null,
    val seats: String,
    val safetyOptions: List<SafetyOption>? = null,
    val additionalOptions: List<AdditionalOption>? = null,
    val fuelEfficiency: String,
    val powerSource: PowerSource,
    val state: State
) : Parcelable {

    // Nullable values are written as a presence flag (1 or 0); lists follow the flag with their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(carNumber)
        // Nested parcelables are written inline with flags 0, and the reader restores them with
        // parcelableCreator.
        owner?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        defaultImage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // For two images the stream holds 1, then 2, then each image's own fields in list order.
        images?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { image -> image.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        parcel.writeString(seats)
        safetyOptions?.let {
            parcel.writeInt(1)
            // Options are stored by constant name, so renaming or removing a constant makes
            // valueOf throw an IllegalArgumentException when an older parcel is read.
            parcel.writeStringList(it.map { s -> s.name })
        } ?: parcel.writeInt(0)
        additionalOptions?.let {
            parcel.writeInt(1)
            parcel.writeStringList(it.map { a -> a.name })
        } ?: parcel.writeInt(0)
        parcel.writeString(fuelEfficiency)
        // Enums here are non-null, so they need no presence flag.
        parcel.writeString(powerSource.name)
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Car> {
        override fun createFromParcel(parcel: Parcel): Car {
            // Arguments are positional and must follow the exact write order, because a Parcel has
            // no field names and any mismatch shifts every later read. Each readString()!! throws
            // if the stored string is null.
            return Car(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcelableCreator<Member>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<ImageFileDTO>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    // The count comes right after the presence flag, and the list is presized to
                    // hold that many images.
                    val size = parcel.readInt()
                    ArrayList<ImageFileDTO>(size).apply {
                        repeat(size) { add(parcelableCreator<ImageFileDTO>().createFromParcel(parcel)) }
                    }
                } else null,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.createStringArrayList()
                    ?.map { SafetyOption.valueOf(it) } else null,
                if (parcel.readInt() != 0) parcel.createStringArrayList()
                    ?.map { AdditionalOption.valueOf(it) } else null,
                parcel.readString()!!,
                PowerSource.valueOf(parcel.readString()!!),
                State.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Returns an array with every slot null, sized for the caller to fill.
         */
        override fun newArray(size: Int): Array<Car?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Car> = Creator()
    }

    @KeepClassMembers
    enum class SafetyOption {
        /**
         * Each of these enums declares an UNKNOWN_ constant first, giving it ordinal 0.
         */
        @MemberAnnotation
        UNKNOWN_SAFETY_OPTION,

        AIRBAG,
        REAR_DETECTION_SENSOR,
        BLACK_BOX,
        NAVIGATION,
        ADAS,
        BRAKING_FORCE_DISTRIBUTION,
        TIRE_PRESSURE_WARNING,
        LANE_DEPARTURE_WARNING,
        REAR_BLIND_SPOT_WARNING,
        FORWARD_COLLISION_WARNING,
        DRIVER_ASSISTANCE_SYSTEMS,
        REAR_SENSOR,
        FRONT_REAR_SENSOR,
        ELECTRONIC_PARKING_BRAKE,
        AUTONOMOUS_DRIVING,
        FRONT_REAR_CAMERA,
        REAR_CAMERA,
        AUTO_PILOT
    }

    @KeepClassMembers
    enum class AdditionalOption {
        @MemberAnnotation
        UNKNOWN_ADDITIONAL_DRIVER,

        AIR_CONDITIONER,
        HEATED_SEAT,
        AUX,
        AUX_USB,
        CDP,
        CDP_HUD,
        BLUETOOTH,
        HANDS_FREE,
        BRITAX_CAR_SEAT,
        SMART_KEY,
        SEAT_HEAT,
        BUTTON_START,
        VENTILATED_SEAT,
        APPLE_CARPLAY,
        ANDROID_AUTO,
        HANDLE_HEAT
    }

    @KeepClassMembers
    enum class PowerSource {
        @MemberAnnotation
        UNKNOWN_POWER_SOURCE,

        GASOLINE,
        DIESEL,
        LPG,
        HEV,
        PHEV,
        EV
    }

    @KeepClassMembers
    enum class State {
        @MemberAnnotation
        UNKNOWN_CAR_STATE,

        ACTIVE,
        INACTIVE
    }
}
