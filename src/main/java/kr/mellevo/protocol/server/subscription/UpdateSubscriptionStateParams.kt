/*
 * Carries a subscription id and a target state, and moves them through Android Parcels, Moshi and
 * kotlinx serialization. writeToParcel writes the id and then the state's name, and Creator reads
 * them back in that same order, so the two methods must change together.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class UpdateSubscriptionStateParams(
    val subscriptionId: String,
    val state: SubscriptionState
) : Parcelable {
    class Creator : Parcelable.Creator<UpdateSubscriptionStateParams> {
        /**
         * A null string for either field throws at its !! here. The state is rebuilt by valueOf
         * from the name that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = UpdateSubscriptionStateParams(
            parcel.readString()!!,
            SubscriptionState.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<UpdateSubscriptionStateParams>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(subscriptionId)
        writeString(state.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UpdateSubscriptionStateParams> = Creator()
    }
}
