/*
 * Wraps an optional reward as a response payload, usable with Moshi, kotlinx.serialization and
 * Android Parcel. Its parcel form is a presence flag of 1 or 0, followed by the reward's own
 * parcel form only when the flag is 1.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetHandleRewardResult(
    // description: 보상정보
    val reward: HandleCarRental.Reward? = null
) : Parcelable {
    class Creator : Parcelable.Creator<GetHandleRewardResult> {
        /**
         * Reads the flag first, and a 0 gives a null reward, so this must stay in step with
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): GetHandleRewardResult {
            return GetHandleRewardResult(
                    reward = parcel.run { if (readInt() == 0) null else parcelableCreator<HandleCarRental.Reward>().createFromParcel(this) }
            )
        }

        override fun newArray(size: Int): Array<GetHandleRewardResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetHandleRewardResult> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        reward?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }
}
