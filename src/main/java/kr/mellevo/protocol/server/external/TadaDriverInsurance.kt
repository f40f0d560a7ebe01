/*
 * Holds one insurance record that can be mapped from JSON through Moshi or kotlinx serialization
 * and passed between Android components as a Parcelable. The parcel code is written by hand, so
 * writeToParcel and Creator.createFromParcel must keep the same field order: requestId, id,
 * productId, price, an interval flag with its optional Interval, the state name, then createdAt.
 * Any field added or reordered must change both methods together.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Interval

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class TadaDriverInsurance(
    val requestId: String,
    val id: String,
    val productId: String,
    val price: Int,
    val interval: Interval? = null,
    val state: State,
    val createdAt: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        dest.writeString(id)
        dest.writeString(productId)
        dest.writeInt(this.price)
        // A 1 or 0 marker comes before the optional interval so the reader knows whether Interval
        // data follows; createFromParcel treats any nonzero marker as present.
        if (interval != null) {
            dest.writeInt(1)
            interval.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The state travels as its enum name, and valueOf on the reading side throws
        // IllegalArgumentException for a name State does not declare.
        dest.writeString(state.name)
        dest.writeLong(createdAt)
    }

    @KeepClassMembers
    enum class State {
        @app.annotations.MemberAnnotation
        UNKNOWN_STATE,

        READY,

        ACTIVE,

        REFUNDED,

        PAYMENT_FAILED,
    }

    class Creator : Parcelable.Creator<TadaDriverInsurance> {
        override fun createFromParcel(parcel: Parcel): TadaDriverInsurance {
            // Each read must match the write order exactly; a misaligned read would pull the wrong
            // field, and the !! throws if a string read back is null.
            return TadaDriverInsurance(
                requestId = parcel.readString()!!,
                id = parcel.readString()!!,
                productId = parcel.readString()!!,
                price = parcel.readInt(),
                interval = (if (parcel.readInt() != 0) parcelableCreator<Interval>().createFromParcel(parcel) else null),
                state = TadaDriverInsurance.State.valueOf(parcel.readString()!!),
                createdAt = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TadaDriverInsurance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TadaDriverInsurance> = Creator()
    }
}
