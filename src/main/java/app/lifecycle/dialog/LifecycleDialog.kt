/*
 * Turns an Android Dialog's create, start and stop callbacks into DialogEvent values pushed into
 * one LifecycleSubject, which backs both the event stream and the current-state query. The
 * converter methods pass the dialog itself to the DialogScopeProvider helpers, so streams bound
 * through them close on the mapped or the given event. Stopping emits STOP and then DESTROY before
 * the base class runs.
 */
package app.lifecycle.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.lifecycle.autodispose.LifecycleSubject
import app.lifecycle.dialog.DialogScopeProvider.AutoDisposeConverters
import com.uber.autodispose.AutoDisposeConverter
import io.reactivex.Observable

open class LifecycleDialog(
  context: Context,
  themeResId: Int
) : Dialog(context, themeResId), DialogScopeProvider {

  /**
   * Single source for every event this dialog emits; internal, so code in the same module can
   * reach it.
   */
  internal val support: LifecycleSubject<DialogEvent> = LifecycleSubject.create<DialogEvent>()

  // Emits DESTROY when the dialog is garbage-collected
  protected fun finalize() {
    // Scopes that end at DESTROY, such as those bound after CREATE or STOP, already end when the
    // dialog stops.
    support.onLifecycle(DialogEvent.DESTROY)
  }

  final override fun lifecycleObservable(): Observable<DialogEvent> {
    return support.lifecycleObservable()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    support.onLifecycle(DialogEvent.CREATE)
  }

  override fun onStart() {
    super.onStart()
    support.onLifecycle(DialogEvent.START)
  }

  override fun onStop() {
    support.onLifecycle(DialogEvent.STOP)
    // DESTROY follows STOP at once, so CREATE-bound scopes close when the dialog stops.
    support.onLifecycle(DialogEvent.DESTROY)
    super.onStop()
  }

  final override fun currentLifecycle(): DialogEvent? {
    return support.currentLifecycle()
  }

  override fun <T> getAutoDisposeConverter(): AutoDisposeConverter<T> {
    return AutoDisposeConverters.getAutoDisposeConverter<T>(this)
  }

  override fun <T> getAutoDisposeConverter(until: DialogEvent): AutoDisposeConverter<T> {
    return AutoDisposeConverters.getAutoDisposeConverter<T>(this, until)
  }
}
