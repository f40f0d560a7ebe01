package app.rx.operators

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

// Runs the mapped Completable when the condition holds, otherwise just completes.
class ConditionalRunCompletable(
    private val conditional: () -> Boolean,
    private val mapper: () -> Completable
) : CompletableSource {

  /**
   * conditional and mapper are evaluated on each subscription, so a resubscribe can take the other
   * branch.
   */
  override fun subscribe(
      observer: CompletableObserver
  ) {
    when {
      conditional() -> mapper()
      else -> Completable.complete()
    }.subscribe(observer)
  }
}
