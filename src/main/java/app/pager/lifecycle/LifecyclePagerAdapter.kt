/*
 * Sends pager lifecycle events to each pager item that provides a PagerLifecycleHolder:
 * INSTANTIATE after the item is created, and DESTROY before it is removed. Only the current
 * fragment is resumed.
 */
package app.pager.lifecycle

import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.logging.logError

abstract class LifecyclePagerAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  @CallSuper
  override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
    (item as? PagerLifecycleProvider)?.asPagerLifecycleProvider()
        ?.onLifecycle(PagerLifecycleEvent.DESTROY)
    // DESTROY is already sent by this point, so an IllegalStateException from the superclass is
    // logged and swallowed without undoing the event.
    try {
      super.destroyItem(container, position, item)
    } catch (e: IllegalStateException) {
      e.logError(this)
    }
  }

  @CallSuper
  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    return super.instantiateItem(container, position).also { item ->
      (item as? PagerLifecycleProvider)?.asPagerLifecycleProvider()
          ?.onLifecycle(PagerLifecycleEvent.INSTANTIATE)
    }
  }
}
