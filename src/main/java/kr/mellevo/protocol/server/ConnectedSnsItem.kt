/*
 * Holds one SnsProvider and parcels it by the constant's name. CREATOR restores it through
 * SnsProvider.valueOf, so both sides must use identical enum names.
 */
package kr.mellevo.protocol.server

@kotlinx.serialization.Serializable()
@com.squareup.moshi.JsonClass(generateAdapter = true)
@proguard.annotation.KeepClassMembers()
data class ConnectedSnsItem(
    val provider: SnsProvider
) : android.os.Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(provider.name)
    }

    class Creator : android.os.Parcelable.Creator<ConnectedSnsItem> {
        override fun createFromParcel(source: android.os.Parcel): ConnectedSnsItem =
            ConnectedSnsItem(SnsProvider.valueOf(source.readString()!!))
        override fun newArray(size: Int): Array<ConnectedSnsItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ConnectedSnsItem> = Creator()
    }
}
