/*
 * A data class holding an optional CorpDropRequest. It is parcelled as an int flag, 1 when present
 * and 0 when absent, followed by the request's own parcel data only when the flag is 1.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CreateCorpDropRequestResult(
    val corpDropRequest: CorpDropRequest? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // it.writeToParcel returns Unit, which is not null, so the elvis branch below writes 0
        // only when corpDropRequest itself is null.
        corpDropRequest?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateCorpDropRequestResult> {
            override fun createFromParcel(parcel: Parcel): CreateCorpDropRequestResult {
                return CreateCorpDropRequestResult(
                    corpDropRequest = if (parcel.readInt() != 0) parcelableCreator<CorpDropRequest>().createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CreateCorpDropRequestResult>(size)
        }
    }
}
