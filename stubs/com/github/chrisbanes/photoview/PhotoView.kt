// A stand-in for PhotoView (not served here): the view type that layouts and bindings name, an
// image view; no member of it is called.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Unlike PhotoView, this stub adds no pinch zoom or gestures.
 */
open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
