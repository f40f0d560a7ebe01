/*
 * Carries an optional list of SubscriptionProductBenefitView as a response payload, with its
 * parcel form written by hand. writeToParcel and createFromParcel share one layout: an int
 * presence flag, then, only when the list is present, its size and each element in order.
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
data class PreviewSubscriptionBenefitViewResult(
  val benefits: List<SubscriptionProductBenefitView>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null and empty stay distinct: null writes just 0, while an empty list writes 1 then 0.
        if(benefits != null) {
            // presence marker, then size, then each element
            dest.writeInt(1)
            dest.writeInt(benefits.size)
            for (benefit in benefits) {
                // Elements are written back to back with no separator or per-element null flag.
                // Each element's own creator must therefore read exactly what it wrote, or every
                // later element is misread.
                benefit.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewSubscriptionBenefitViewResult> = object : Parcelable.Creator<PreviewSubscriptionBenefitViewResult> {
            override fun createFromParcel(source: Parcel): PreviewSubscriptionBenefitViewResult = PreviewSubscriptionBenefitViewResult(
                benefits = if(source.readInt() != 0) {
                    val size = source.readInt()
                    // The size read from the parcel serves as the initial capacity.
                    val list = ArrayList<SubscriptionProductBenefitView>(size)
                    repeat(size) {
                        // Each element is rebuilt through the Parcelable creator of
                        // SubscriptionProductBenefitView, in the order written.
                        list.add(parcelableCreator<SubscriptionProductBenefitView>().createFromParcel(source))
                    }
                    list
                } else {
                    null
                },
            )

            override fun newArray(size: Int): Array<PreviewSubscriptionBenefitViewResult?> = arrayOfNulls(size)
        }
    }
}
