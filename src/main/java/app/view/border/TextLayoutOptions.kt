package app.view.border

/**
 * Text layout settings; shadow offsets and radius are whole numbers.
 */
interface TextLayoutOptions {

    fun getLineGravity(): LineGravity
    fun setLineGravity(value: LineGravity)

    fun setLineHeightCompat(value: Int)
    fun getLineHeightCompat(): Int

    fun setSingleLineCompat(value: Boolean)

    fun getShadowDx(): Int
    fun setShadowDx(value: Int)

    fun getShadowDy(): Int
    fun setShadowDy(value: Int)

    fun getShadowRadius(): Int
    fun setShadowRadius(value: Int)

    fun setShadowColor(value: Int)

}
