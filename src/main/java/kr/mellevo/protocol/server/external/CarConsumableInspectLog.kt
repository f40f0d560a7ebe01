/*
 * Holds one consumable inspection record: an id, a consumable type, a State value and a createdAt
 * long. The record is passed between Android components via Parcel and carries annotations for
 * Moshi and kotlinx serialization. writeToParcel writes id, type, state name and createdAt in that
 * order, and Creator reads them back in the same order. Adding or reordering a field therefore
 * means changing both sides.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 소모품 점검 이력 정보를 포함한 데이터 클래스.
 *
 * @param id 소모품 점검 이력 ID
 * @param consumableType 소모품 종류
 * @param state 소모품 상태
 * @param createdAt 소모품 점검 이력 생성 일시
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class CarConsumableInspectLog(
    val id: String,
    val consumableType: String,
    val state: State,
    val createdAt: Long
) : Parcelable {

    @KeepClassMembers
    enum class State {
        @app.annotations.MemberAnnotation UNKNOWN_CONSUMABLE_INSPECT_STATE,
        REPLACE,
        GOOD,
        HOLD,
        CLOSER_LIMIT,
        OVER_LIMIT
    }

    // -------------------------------------------------------------------------------------------
    // android parcelable support
    // -------------------------------------------------------------------------------------------

    class Creator : Parcelable.Creator<CarConsumableInspectLog> {
        override fun newArray(size: Int): Array<out CarConsumableInspectLog?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): CarConsumableInspectLog? {
            // State travels as its enum name. enumValueOf throws IllegalArgumentException if the
            // name matches no State constant, and a null string fails earlier at the !!.
            return CarConsumableInspectLog(
                id = parcel.readString()!!,
                consumableType = parcel.readString()!!,
                state = enumValueOf(parcel.readString()!!),
                createdAt = parcel.readLong()
            )
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CarConsumableInspectLog> = Creator()

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(consumableType)
        // Renaming a State constant changes both the text written here and what enumValueOf
        // accepts when reading.
        parcel.writeString(state.name)
        parcel.writeLong(createdAt)
    }

}
