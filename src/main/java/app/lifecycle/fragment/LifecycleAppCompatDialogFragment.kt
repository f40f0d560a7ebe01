/*
 * Tracks an AppCompat dialog fragment's lifecycle by pushing a FragmentEvent from each framework
 * callback into one LifecycleSubject. That subject then serves the current-state query, the raw
 * event stream, two visibility streams and the AutoDispose converters. Setup callbacks publish
 * after calling super and teardown callbacks publish before it, so an event appears once its state
 * is reached and before the base class tears that state down. The converters hand this fragment to
 * FragmentScopeProvider.AutoDisposeConverters as the provider.
 */
package app.lifecycle.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import app.lifecycle.autodispose.LifecycleSubject
import app.lifecycle.fragment.FragmentScopeProvider.AutoDisposeConverters
import app.lifecycle.autodispose.LifecycleVisibilityProvider
import com.uber.autodispose.AutoDisposeConverter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function

open class LifecycleAppCompatDialogFragment : AppCompatDialogFragment(), FragmentScopeProvider,
    LifecycleVisibilityProvider {

  /**
   * Shared by every callback and query below; internal, so code in the same module can reach it.
   */
  internal val support: LifecycleSubject<FragmentEvent> = LifecycleSubject.create<FragmentEvent>()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    support.onLifecycle(FragmentEvent.ATTACH)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    support.onLifecycle(FragmentEvent.CREATE)
  }

  override fun onStart() {
    super.onStart()
    support.onLifecycle(FragmentEvent.START)
  }

  override fun onResume() {
    super.onResume()
    support.onLifecycle(FragmentEvent.RESUME)
  }

  override fun onPause() {
    // Published before super, so streams bound to PAUSE end while the fragment is still in its
    // resumed-side state.
    support.onLifecycle(FragmentEvent.PAUSE)
    super.onPause()
  }

  override fun onStop() {
    support.onLifecycle(FragmentEvent.STOP)
    super.onStop()
  }

  override fun onDestroy() {
    support.onLifecycle(FragmentEvent.DESTROY)
    super.onDestroy()
  }

  override fun onDetach() {
    support.onLifecycle(FragmentEvent.DETACH)
    super.onDetach()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // CREATE_VIEW is raised from onViewCreated, so it comes only after the view exists and the
    // base class has finished with it.
    support.onLifecycle(FragmentEvent.CREATE_VIEW)
  }

  override fun onDestroyView() {
    // Emitted before super so view-bound streams close before the base class releases the view.
    support.onLifecycle(FragmentEvent.DESTROY_VIEW)
    super.onDestroyView()
  }

  override fun show(
    manager: FragmentManager,
    tag: String?
  ) {
    super.show(manager, tag)
  }

  final override fun currentLifecycle(): FragmentEvent? {
    return support.currentLifecycle()
  }

  final override fun lifecycleObservable(): Observable<FragmentEvent> {
    return support.lifecycleObservable()
  }

  /**
   * LATEST keeps only the newest event for a slow subscriber; for example, STOP maps to true and
   * RESUME maps to false.
   */
  override fun isInvisibleLifecycle(): Flowable<Boolean> {
    return lifecycleObservable()
        .toFlowable(BackpressureStrategy.LATEST)
        .map(DialogInvisibleFilter)
  }

  override fun isVisibleLifecycle(): Flowable<Boolean> {
    return lifecycleObservable()
        .toFlowable(BackpressureStrategy.LATEST)
        .map(DialogVisibleFilter)
  }

  override fun <T> getAutoDisposeConverter(): AutoDisposeConverter<T> {
    return AutoDisposeConverters.getAutoDisposeConverter<T>(this)
  }

  /**
   * suppressOutScope picks LifecycleCompletableScope over the fixed-end provider; the base class
   * decides which one is used.
   */
  override fun <T> getAutoDisposeConverter(
    until: FragmentEvent,
    suppressOutScope: Boolean
  ): AutoDisposeConverter<T> {
    return AutoDisposeConverters.getAutoDisposeConverter<T>(this, until, suppressOutScope)
  }

  /**
   * PAUSE is in neither set, so it yields false here and in DialogVisibleFilter alike.
   */
  private object DialogInvisibleFilter : Function<FragmentEvent, Boolean> {
    override fun apply(it: FragmentEvent): Boolean {
      return it == FragmentEvent.STOP ||
          it == FragmentEvent.DESTROY_VIEW ||
          it == FragmentEvent.DESTROY ||
          it == FragmentEvent.DETACH
    }
  }

  private object DialogVisibleFilter : Function<FragmentEvent, Boolean> {
    override fun apply(
      it: FragmentEvent
    ): Boolean {
      return it == FragmentEvent.ATTACH ||
          it == FragmentEvent.CREATE ||
          it == FragmentEvent.CREATE_VIEW ||
          it == FragmentEvent.START ||
          it == FragmentEvent.RESUME
    }
  }
}
