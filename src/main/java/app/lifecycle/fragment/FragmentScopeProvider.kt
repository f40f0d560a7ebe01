package app.lifecycle.fragment

import app.lifecycle.autodispose.CorrespondingEventsProvider
import app.lifecycle.autodispose.LifecycleCompletableScope
import app.lifecycle.autodispose.LifecycleProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import io.reactivex.Observable

/**
 * Default converter ends each subscription at the event FragmentEventMapper pairs with the current
 * one, e.g. bound after RESUME it ends at PAUSE.
 */
interface FragmentScopeProvider : LifecycleProvider<FragmentEvent> {
  
  override fun lifecycleObservable(): Observable<FragmentEvent>

  override fun currentLifecycle(): FragmentEvent?

  /**
   * Creates a AutoDisposeConverter that corresponds to the lifecycle (using reasonable
   * assumptions).
   *
   * When using this method to bind a LifecycleProvider, it uses the given [FragmentEvent] cycle
   * `(e.g. CREATE -> DESTROY, etc)`
   *
   * @param <T> The Observable type
   * @return A reusable AutoDisposeConverter for binding a provider to its corresponding lifecycle scope
   */
  fun <T : Any?> getAutoDisposeConverter(): AutoDisposeConverter<T>

  /**
   * Creates a [AutoDisposeConverter] that corresponds to the given lifecycle event.
   *
   * @param until The FragmentEvent event to bind to, such as [FragmentEvent.CREATE] or
   * [FragmentEvent.DESTROY_VIEW]
   * @param suppressOutScope Whether to bind through a [LifecycleCompletableScope] instead of
   * the corresponding-events provider.
   * @param <T> The Observable type
   * @return A reusable AutoDisposeConverter for binding a provider to its corresponding lifecycle scope
   */
  fun <T : Any?> getAutoDisposeConverter(
    until: FragmentEvent,
    suppressOutScope: Boolean = false
  ): AutoDisposeConverter<T>

  object AutoDisposeConverters {

    fun <T : Any?> getAutoDisposeConverter(provider: FragmentScopeProvider): AutoDisposeConverter<T> {
      return AutoDispose.autoDisposable(
          CorrespondingEventsProvider(provider, FragmentEvent.correspondingEvents))
    }

    // Overrides inherit the default of suppressOutScope, so callers that omit it always get false.
    fun <T : Any?> getAutoDisposeConverter(
      provider: FragmentScopeProvider,
      until: FragmentEvent,
      suppressOutScope: Boolean
    ): AutoDisposeConverter<T> {
      // Only the false branch routes through CorrespondingEventsProvider; true hands provider and
      // until to LifecycleCompletableScope instead.
      return AutoDispose.autoDisposable(
          if (suppressOutScope) {
            LifecycleCompletableScope(provider, until)
          } else {
            // The current event is ignored; every subscription ends at until.
            CorrespondingEventsProvider(provider, object : CorrespondingEventsFunction<FragmentEvent> {
              override fun apply(f: FragmentEvent): FragmentEvent = until
            })
          })
    }
  }
}
