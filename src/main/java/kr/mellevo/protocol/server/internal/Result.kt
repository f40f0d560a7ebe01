/*
 * Declares a field-less payload that kotlinx.serialization and Parcelable can both carry.
 */
package kr.mellevo.protocol.server.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@Parcelize
class Result : Parcelable
