/*
 * A Parcelable parameter object with no properties that also has a Moshi-generated JSON adapter;
 * its parcel form is a single int marker.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class ListSubscriptionProductsViewParams : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ): Unit { dest.writeInt(1) }

    class Creator : Parcelable.Creator<ListSubscriptionProductsViewParams> {
        /**
         * Returns null when the marker is 0; because writeToParcel always writes 1, a parcel
         * written by it always yields a new instance.
         */
        override fun createFromParcel(source: Parcel): ListSubscriptionProductsViewParams? = if (source.readInt() == 0) null else ListSubscriptionProductsViewParams(
        )

        override fun newArray(size: Int): Array<ListSubscriptionProductsViewParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListSubscriptionProductsViewParams> = Creator()
    }
}
