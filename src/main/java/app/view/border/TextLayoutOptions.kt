/*
 * Contract for views exposing line gravity, line height, single-line and text shadow settings.
 */
package app.view.border

interface TextLayoutOptions {

    var lineGravity: LineGravity

    var lineHeightCompat: Int

    fun setSingleLineCompat(value: Boolean)

    var shadowDx: Int

    var shadowDy: Int

    var shadowRadius: Int

    fun setShadowColor(value: Int)

}
