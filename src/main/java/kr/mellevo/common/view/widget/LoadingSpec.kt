/*
 * Describes a loading indicator and can be read from JSON with Moshi; every field has a default,
 * so any field may be omitted.
 */
package kr.mellevo.common.view.widget

import com.squareup.moshi.JsonClass

import app.errors.emptyString
import app.ui.LoadingStyle
import app.ui.Priority

@JsonClass(generateAdapter = true)
data class LoadingSpec(
    val identity: Int = 0,
    val priority: Priority = Priority.NORMAL,
    val message: String = emptyString(),
    val loadingResource: LoadingStyle = LoadingStyle.DIMMED_WHITE,
)
