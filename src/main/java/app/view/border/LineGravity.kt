/*
 * Four line placement modes, the type of TextLayoutOptions.lineGravity.
 */
package app.view.border

enum class LineGravity {
    GRAVITY_CENTER_VERTICAL,
    GRAVITY_TOP,
    GRAVITY_BOTTOM,
    NO_LINE_PADDING
}
