/*
 * Applies Glide's size override only when the display's larger side is at most size: a 1080x1920
 * screen with size 2048 is overridden, with size 1000 it is not.
 */
package app.glide2

import android.content.Context
import app.binding.getDisplayHeightPx
import app.binding.getDisplayWidthPx
import com.bumptech.glide.request.BaseRequestOptions

fun <T : BaseRequestOptions<T>> T.overrideAtMost(
        context: Context, size: Int
): T {
    if (Math.max(
                    context.getDisplayWidthPx(),
                    context.getDisplayHeightPx()
            ) <= size
    ) {
        override(size)
    }

    return this
}
