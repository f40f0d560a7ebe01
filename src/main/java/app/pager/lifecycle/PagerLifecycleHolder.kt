/*
 * Holds a pager item's lifecycle in a LifecycleSubject, which the pager adapter feeds and
 * subscribers read.
 */
package app.pager.lifecycle

import app.lifecycle.autodispose.LifecycleSubject
import io.reactivex.Observable

class PagerLifecycleHolder : PagerAutoDisposeLifecycle {

  private val lifecycleRelay = LifecycleSubject.create<PagerLifecycleEvent>()

  /**
   * Internal, so only code in this module, such as the pager adapter, can emit events.
   */
  internal fun onLifecycle(lifecycle: PagerLifecycleEvent) = lifecycleRelay.onLifecycle(lifecycle)

  override fun currentLifecycle(): PagerLifecycleEvent? = lifecycleRelay.currentLifecycle()

  override fun lifecycleObservable(): Observable<PagerLifecycleEvent> =
      lifecycleRelay.lifecycleObservable()

}
