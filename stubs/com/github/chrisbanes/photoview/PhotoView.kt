// A stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served here): the full-screen image
// layout only needs an image view that shows the loaded picture; no PhotoView member is called.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
