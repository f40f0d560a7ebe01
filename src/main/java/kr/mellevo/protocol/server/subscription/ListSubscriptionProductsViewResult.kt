/*
 * Holds a title, a description and an optional list of compact product views, and can be
 * serialised both to JSON and to an Android Parcel. Creator.createFromParcel reads the fields back
 * in the same order that writeToParcel writes them: two strings, then an int presence flag, then
 * an element count and each product, but only when the flag is nonzero.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ListSubscriptionProductsViewResult(
    val title: String,
    val description: String,
    val products: List<SubscriptionProductCompactView>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ): Unit {
        dest.writeString(title)
        dest.writeString(description)
        // Example: two products write 1, then 2, then both items; an empty list writes 1, 0; null
        // writes only 0.
        val products = this.products
        if (products != null) {
            // Presence flag, then the element count.
            dest.writeInt(1)
            dest.writeInt(products.size)
            products.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ListSubscriptionProductsViewResult> {
        /**
         * The !! on each string holds because writeToParcel only ever writes the non-null title
         * and description here.
         */
        override fun createFromParcel(source: Parcel): ListSubscriptionProductsViewResult = ListSubscriptionProductsViewResult(
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else List(source.readInt()) { parcelableCreator<SubscriptionProductCompactView>().createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<ListSubscriptionProductsViewResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListSubscriptionProductsViewResult> = Creator()
    }
}
