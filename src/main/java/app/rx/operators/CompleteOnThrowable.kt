/*
 * Default resume function for onCatchResumeNext, completing whatever the throwable is.
 */
package app.rx.operators

import io.reactivex.Completable

object CompleteOnThrowable : (Throwable) -> Completable {

  override fun invoke(
      throwable: Throwable
  ): Completable = Completable.complete()
}
