/*
 * Publishes each lifecycle callback of a plain AndroidX Fragment as a FragmentEvent into a single
 * LifecycleSubject. That subject backs the current-state query, the raw stream, the two visibility
 * streams and the AutoDispose converters. Setup callbacks emit after super and teardown callbacks
 * emit before it, so each event reflects a state the fragment has reached and still comes ahead of
 * framework cleanup. The callbacks, filters and converters follow LifecycleAppCompatDialogFragment
 * step for step, but this class keeps its own private filter objects.
 */
package app.lifecycle.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.lifecycle.autodispose.LifecycleSubject
import app.lifecycle.fragment.FragmentScopeProvider.AutoDisposeConverters
import app.lifecycle.autodispose.LifecycleVisibilityProvider
import com.uber.autodispose.AutoDisposeConverter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function

open class LifecycleFragment : Fragment(), FragmentScopeProvider, LifecycleVisibilityProvider {

  /**
   * Only store of lifecycle state here; currentLifecycle and lifecycleObservable read from it and
   * never write to it.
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
    // Emitted before super so streams bound until PAUSE stop before the framework pauses the
    // fragment.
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
    // Raised after super.onViewCreated, so subscribers reacting to CREATE_VIEW can already use the
    // view.
    support.onLifecycle(FragmentEvent.CREATE_VIEW)
  }

  override fun onDestroyView() {
    support.onLifecycle(FragmentEvent.DESTROY_VIEW)
    super.onDestroyView()
  }

  final override fun currentLifecycle(): FragmentEvent? {
    return support.currentLifecycle()
  }

  final override fun lifecycleObservable(): Observable<FragmentEvent> {
    return support.lifecycleObservable()
  }

  /**
   * Each event becomes one Boolean; for example, DESTROY_VIEW gives true and CREATE gives false.
   */
  override fun isInvisibleLifecycle(): Flowable<Boolean> {
    return lifecycleObservable()
        .toFlowable(BackpressureStrategy.LATEST)
        .map(FragmentInvisibleFilter)
  }

  override fun isVisibleLifecycle(): Flowable<Boolean> {
    return lifecycleObservable()
        .toFlowable(BackpressureStrategy.LATEST)
        .map(FragmentVisibleFilter)
  }

  override fun <T> getAutoDisposeConverter(): AutoDisposeConverter<T> {
    return AutoDisposeConverters.getAutoDisposeConverter<T>(this)
  }

  /**
   * When suppressOutScope is false, the scope closes at until no matter which event came last.
   */
  override fun <T> getAutoDisposeConverter(
    until: FragmentEvent,
    suppressOutScope: Boolean
  ): AutoDisposeConverter<T> {
    return AutoDisposeConverters.getAutoDisposeConverter<T>(this, until, suppressOutScope)
  }

  /**
   * PAUSE is missing here and from FragmentVisibleFilter, so a paused fragment reports false on
   * both streams.
   */
  private object FragmentInvisibleFilter : Function<FragmentEvent, Boolean> {
    override fun apply(it: FragmentEvent): Boolean {
      return it == FragmentEvent.STOP ||
          it == FragmentEvent.DESTROY_VIEW ||
          it == FragmentEvent.DESTROY ||
          it == FragmentEvent.DETACH
    }
  }

  private object FragmentVisibleFilter : Function<FragmentEvent, Boolean> {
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
