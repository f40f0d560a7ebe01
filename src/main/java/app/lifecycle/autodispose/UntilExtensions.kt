/*
 * Extension functions that tie a Single or Maybe subscription to a lifecycle scope by passing the
 * stream through `as` with an AutoDispose converter, which yields a subscribe proxy that disposes
 * the subscription when the scope ends. Most named shorthands fix one event and delegate to the
 * generic `until` overload for the same provider type. `untilLifecycle` variants use the
 * provider's no-argument converter. `untilProcess` and the View-based `untilDetach` build their
 * scope directly with `AutoDispose.autoDisposable`. Callers must subscribe on the returned proxy,
 * not on the original Single or Maybe, for disposal to take effect.
 */
package app.lifecycle.autodispose

import android.view.View
import app.lifecycle.activity.ActivityLifecycleEvent
import app.lifecycle.activity.ActivityLifecycleProvider
import app.lifecycle.component.ComponentLifecycleEvent
import app.lifecycle.component.ComponentLifecycleProvider
import app.lifecycle.dialog.DialogEvent
import app.lifecycle.dialog.DialogScopeProvider
import app.lifecycle.event.ScopeEvent
import app.lifecycle.event.ScopeProvider
import app.lifecycle.fragment.FragmentEvent
import app.lifecycle.fragment.FragmentScopeProvider
import app.lifecycle.view.ViewScopeFactory
import app.lifecycle.viewmodel.ViewLifecycleEvent as ViewModelLifecycleEvent
import app.lifecycle.viewmodel.ViewModelScopeProvider
import app.pager.lifecycle.PagerAutoDisposeLifecycle
import app.pager.lifecycle.PagerLifecycleEvent
import app.recycler.lifecycle.ViewLifecycleEvent
import app.recycler.lifecycle.ViewLifecycleProvider
import app.rx.operators.ProcessCompletable
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * `suppressOutScope` is forwarded unchanged to the fragment provider's converter and defaults to
 * false. The fragment, pager and View variants take this flag; the other providers' converters do
 * not.
 */
fun <T> Single<T>.until(provider: FragmentScopeProvider, event: FragmentEvent, suppressOutScope: Boolean = false): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter(event, suppressOutScope))
}

fun <T> Single<T>.until(provider: DialogScopeProvider, event: DialogEvent): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter(event))
}

/**
 * `ViewModelLifecycleEvent` is an import alias for the viewmodel package's `ViewLifecycleEvent`.
 * Without it, the name would clash with the recycler `ViewLifecycleEvent` imported for the
 * RECYCLE, DESTROY and DETACH overloads.
 */
fun <T> Single<T>.until(provider: ViewModelScopeProvider, event: ViewModelLifecycleEvent): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter(event))
}

fun <T> Single<T>.until(provider: ComponentLifecycleProvider, event: ComponentLifecycleEvent): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter(event))
}

fun <T> Single<T>.until(provider: ActivityLifecycleProvider, event: ActivityLifecycleEvent): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter(event))
}

/**
 * Fully qualified names are needed because the bare `ViewLifecycleProvider` and
 * `ViewLifecycleEvent` in this file resolve to the recycler package's imported types, not to the
 * component package's types.
 */
fun <T> Single<T>.until(provider: app.lifecycle.component.ViewLifecycleProvider, event: app.lifecycle.component.ViewLifecycleEvent): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter(event))
}

/**
 * Fixes the event to CLEAR and delegates to the viewmodel `until` overload, so the stream is
 * disposed when that provider reports CLEAR.
 */
fun <T> Single<T>.untilClear(provider: ViewModelScopeProvider): SingleSubscribeProxy<T> {
    return until(provider, ViewModelLifecycleEvent.CLEAR)
}

fun <T> Single<T>.untilDestroy(provider: DialogScopeProvider): SingleSubscribeProxy<T> {
    return until(provider, DialogEvent.DESTROY)
}

fun <T> Single<T>.untilStop(provider: DialogScopeProvider): SingleSubscribeProxy<T> {
    return until(provider, DialogEvent.STOP)
}

/**
 * Kotlin resolves this call by the static types `ScopeProvider` and `ScopeEvent`, so it reaches
 * the `ScopeProvider` overload declared just below. Declaration order has no effect on which
 * overload is chosen.
 */
fun <T> Single<T>.untilDestroy(provider: ScopeProvider): SingleSubscribeProxy<T> {
    return until(provider, ScopeEvent.DESTROY)
}

fun <T> Single<T>.until(provider: ScopeProvider, event: ScopeEvent): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter(event))
}

/**
 * With no event argument, the provider's own converter decides which event ends the subscription.
 */
fun <T> Single<T>.untilLifecycle(provider: ScopeProvider): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

fun <T> Single<T>.untilDestroy(provider: ActivityLifecycleProvider): SingleSubscribeProxy<T> {
    return until(provider, ActivityLifecycleEvent.DESTROY)
}

fun <T> Single<T>.untilStop(provider: ActivityLifecycleProvider): SingleSubscribeProxy<T> {
    return until(provider, ActivityLifecycleEvent.STOP)
}

fun <T> Single<T>.untilPause(provider: ActivityLifecycleProvider): SingleSubscribeProxy<T> {
    return until(provider, ActivityLifecycleEvent.PAUSE)
}

/**
 * Each fragment shorthand passes its `suppressOutScope` argument straight through, so a caller's
 * explicit true reaches the provider's converter.
 */
fun <T> Single<T>.untilDestroy(provider: FragmentScopeProvider, suppressOutScope: Boolean = false): SingleSubscribeProxy<T> {
    return until(provider, FragmentEvent.DESTROY, suppressOutScope)
}

fun <T> Single<T>.untilDestroyView(provider: FragmentScopeProvider, suppressOutScope: Boolean = false): SingleSubscribeProxy<T> {
    return until(provider, FragmentEvent.DESTROY_VIEW, suppressOutScope)
}

fun <T> Single<T>.untilPause(provider: FragmentScopeProvider, suppressOutScope: Boolean = false): SingleSubscribeProxy<T> {
    return until(provider, FragmentEvent.PAUSE, suppressOutScope)
}

fun <T> Single<T>.untilStop(provider: FragmentScopeProvider, suppressOutScope: Boolean = false): SingleSubscribeProxy<T> {
    return until(provider, FragmentEvent.STOP, suppressOutScope)
}

fun <T> Single<T>.untilDetach(provider: FragmentScopeProvider, suppressOutScope: Boolean = false): SingleSubscribeProxy<T> {
    return until(provider, FragmentEvent.DETACH, suppressOutScope)
}

fun <T> Single<T>.untilLifecycle(provider: FragmentScopeProvider): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

/**
 * A new `ProcessCompletable` is created on every call and used as the scope. AutoDispose disposes
 * the upstream when that completable completes.
 */
fun <T> Single<T>.untilProcess(): SingleSubscribeProxy<T> {
    return `as`(AutoDispose.autoDisposable(ProcessCompletable()))
}

/**
 * Uses the recycler provider type, so the call resolves to the recycler `until` overload with
 * RECYCLE.
 */
fun <T> Single<T>.untilRecycle(provider: ViewLifecycleProvider): SingleSubscribeProxy<T> {
    return until(provider, ViewLifecycleEvent.RECYCLE)
}

fun <T> Single<T>.untilDestroy(provider: ViewLifecycleProvider): SingleSubscribeProxy<T> {
    return this.until(provider, ViewLifecycleEvent.DESTROY)
}

fun <T> Single<T>.untilDetach(provider: ViewLifecycleProvider): SingleSubscribeProxy<T> {
    return this.until(provider, ViewLifecycleEvent.DETACH)
}

fun <T> Single<T>.until(provider: ViewLifecycleProvider, event: ViewLifecycleEvent): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter(event))
}

/**
 * The scope comes from `ViewScopeFactory.from`, which receives the view and `suppressOutScope`. No
 * provider object is involved here.
 */
fun <T> Single<T>.untilDetach(view: View, suppressOutScope: Boolean = false): SingleSubscribeProxy<T> {
    return this.`as`(AutoDispose.autoDisposable(ViewScopeFactory.from(view, suppressOutScope)))
}

fun <T> Single<T>.untilLifecycle(provider: ViewLifecycleProvider): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

/**
 * Delegates to the pager `until` overload at the end of the Single group, forwarding
 * `suppressOutScope`.
 */
fun <T> Single<T>.untilDestroy(provider: PagerAutoDisposeLifecycle, suppressOutScope: Boolean = false): SingleSubscribeProxy<T> {
    return until(provider, PagerLifecycleEvent.DESTROY, suppressOutScope)
}

fun <T> Single<T>.untilLifecycle(provider: PagerAutoDisposeLifecycle): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

fun <T> Single<T>.untilLifecycle(provider: ActivityLifecycleProvider): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

fun <T> Single<T>.untilLifecycle(provider: ComponentLifecycleProvider): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

fun <T> Single<T>.untilLifecycle(provider: app.lifecycle.component.ViewLifecycleProvider): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

/**
 * Because the event is the component package's DESTROY, this call resolves to the component
 * `until` overload rather than the recycler one.
 */
fun <T> Single<T>.untilDestroy(provider: app.lifecycle.component.ViewLifecycleProvider): SingleSubscribeProxy<T> = this.until(provider, app.lifecycle.component.ViewLifecycleEvent.DESTROY)

fun <T> Single<T>.untilLifecycle(provider: DialogScopeProvider): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

fun <T> Single<T>.untilLifecycle(provider: ViewModelScopeProvider): SingleSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

/**
 * Generic pager overload; the converter receives both the event and the suppression flag. The
 * shorthand above depends on this overload's signature.
 */
fun <T> Single<T>.until(provider: PagerAutoDisposeLifecycle, event: PagerLifecycleEvent, suppressOutScope: Boolean = false): SingleSubscribeProxy<T> {
    return `as`(provider.getAutoDisposeConverter(event, suppressOutScope))
}

/**
 * Maybe counterpart of the View-based detach. It returns a `MaybeSubscribeProxy`, and only this
 * subset of the Single overloads has a Maybe version.
 */
fun <T> Maybe<T>.untilDetach(view: View, suppressOutScope: Boolean = false): MaybeSubscribeProxy<T> {
    return this.`as`(AutoDispose.autoDisposable(ViewScopeFactory.from(view, suppressOutScope)))
}

fun <T> Maybe<T>.untilLifecycle(provider: ActivityLifecycleProvider): MaybeSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

fun <T> Maybe<T>.untilLifecycle(provider: FragmentScopeProvider): MaybeSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

fun <T> Maybe<T>.untilLifecycle(provider: ViewModelScopeProvider): MaybeSubscribeProxy<T> {
    return this.`as`(provider.getAutoDisposeConverter())
}

/**
 * Same scope construction as the Single `untilProcess`: each call creates its own
 * `ProcessCompletable`.
 */
fun <T> Maybe<T>.untilProcess(): MaybeSubscribeProxy<T> {
    return `as`(AutoDispose.autoDisposable(ProcessCompletable()))
}
