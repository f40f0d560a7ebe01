package app.lifecycle.dialog

import app.lifecycle.autodispose.CorrespondingEventsProvider
import app.lifecycle.autodispose.LifecycleProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import io.reactivex.Observable

/**
 * Lifecycle source for dialogs, plus converters that end subscriptions at a matching or fixed
 * DialogEvent.
 */
interface DialogScopeProvider : LifecycleProvider<DialogEvent> {

  override fun lifecycleObservable(): Observable<DialogEvent>

  override fun currentLifecycle(): DialogEvent?

  /**
   * Creates a [AutoDisposeConverter] that corresponds to the lifecycle (using reasonable
   * assumptions).
   *
   *
   * When using this method to bind a LifecycleProvider, it uses the given [DialogEvent]
   * cycle `(e.g. CREATE -> DESTROY, etc)`
   *
   * @param <T> The Observable type
   * @return A reusable AutoDisposeConverter for binding a provider to its corresponding
   * lifecycle scope
   */
  fun <T : Any?> getAutoDisposeConverter(): AutoDisposeConverter<T>

  /**
   * Creates a [AutoDisposeConverter] that corresponds to the given lifecycle event.
   *
   * @param until  The DialogEvent event to bind to, such as
   * [DialogEvent.CREATE] or [DialogEvent.DESTROY]
   *
   * @param <T> The Observable type
   * @return A reusable AutoDisposeConverter for binding a provider to its corresponding
   * lifecycle scope
   */
  fun <T> getAutoDisposeConverter(until: DialogEvent): AutoDisposeConverter<T>

  object AutoDisposeConverters {

    fun <T> getAutoDisposeConverter(
      provider: DialogScopeProvider
    ): AutoDisposeConverter<T> {
      // Default scope: bound after START it ends at STOP; bound after CREATE or STOP it ends at
      // DESTROY.
      return AutoDispose.autoDisposable(
          CorrespondingEventsProvider(provider, DialogEvent.correspondingEvents))
    }

    fun <T> getAutoDisposeConverter(
      provider: DialogScopeProvider,
      until: DialogEvent
    ): AutoDisposeConverter<T> {
      // The function ignores the current event, so every subscription ends at until no matter when
      // it was bound.
      return AutoDispose.autoDisposable(CorrespondingEventsProvider(
          provider, object : CorrespondingEventsFunction<DialogEvent> {
        override fun apply(f: DialogEvent): DialogEvent {
          return until
        }
      }))
    }
  }
}
