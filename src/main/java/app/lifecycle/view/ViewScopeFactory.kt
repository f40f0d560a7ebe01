/*
 * Adapts a View to AutoDispose's ScopeProvider. from rejects a null view, and the scope ends when
 * the view detaches from its window.
 */
package app.lifecycle.view

import android.view.View
import com.uber.autodispose.ScopeProvider
import io.reactivex.CompletableSource
import java.util.Objects

class ViewScopeFactory private constructor(
    private val view: View,
    val suppressOutScope: Boolean
) :
    ScopeProvider {
    companion object {

        fun from(view: View?, suppressOutScope:Boolean = false): ScopeProvider {
            val checkedView = Objects.requireNonNull<View>(view, "view == null")
            return ViewScopeFactory(checkedView, suppressOutScope)
        }
    }

    /**
     * Each call builds a new source, so every subscription registers its own attach-state
     * listener.
     */
    override fun requestScope(): CompletableSource? = ViewScopeProvider(view, suppressOutScope)

}
