/*
 * Wraps an optional SubscriptionView as the result of a subscription state update, for Parcels,
 * Moshi and kotlinx serialization.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class UpdateSubscriptionStateResult(
    val subscription: SubscriptionView? = null
) : Parcelable {
    class Creator : Parcelable.Creator<UpdateSubscriptionStateResult> {
        /**
         * A leading int marks presence. A non-zero value means a SubscriptionView follows and is
         * read by its own parcel creator, and zero yields null.
         */
        override fun createFromParcel(parcel: Parcel) = UpdateSubscriptionStateResult(subscription = if (parcel.readInt() != 0) parcelableCreator<SubscriptionView>().createFromParcel(parcel) else null)
        override fun newArray(size: Int) = arrayOfNulls<UpdateSubscriptionStateResult>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Writes 1 and then the nested view, or only 0 when there is no view, which matches the
        // check in createFromParcel.
        subscription?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UpdateSubscriptionStateResult> = Creator()
    }
}
