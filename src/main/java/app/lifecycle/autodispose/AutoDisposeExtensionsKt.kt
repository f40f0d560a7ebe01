package app.lifecycle.autodispose

import android.view.View
import app.lifecycle.activity.ActivityLifecycleEvent
import app.lifecycle.activity.ActivityLifecycleProvider
import app.lifecycle.component.ComponentLifecycleEvent
import app.lifecycle.component.ComponentLifecycleProvider
import app.pager.lifecycle.PagerAutoDisposeLifecycle
import app.pager.lifecycle.PagerLifecycleEvent
import app.lifecycle.dialog.DialogEvent
import app.lifecycle.dialog.DialogScopeProvider
import app.lifecycle.event.ScopeEvent
import app.lifecycle.event.ScopeEventProvider
import app.lifecycle.fragment.FragmentEvent
import app.lifecycle.fragment.FragmentScopeProvider
import app.lifecycle.holder.ViewLifecycleEvent
import app.lifecycle.holder.ViewLifecycleProvider
import app.lifecycle.view.ViewScopeFactory
import app.lifecycle.viewmodel.ViewModelEvent
import app.lifecycle.viewmodel.ViewModelScopeProvider
import app.lifecycle.viewscope.ViewScopeEvent
import app.lifecycle.viewscope.ViewScopeProvider
import app.rx.operators.ProcessCompletable
import g.m.a.e0
import g.m.a.f_2
import i.a.k0

/**
 * Each provider type gets its own overloads. untilLifecycle takes the provider's converter with no
 * event, while until names the event explicitly.
 */
fun <T> k0<T>.untilLifecycle(provider: ViewModelScopeProvider): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>())

fun <T> k0<T>.until(provider: ViewModelScopeProvider, event: ViewModelEvent): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>(event))

fun <T> k0<T>.untilClear(provider: ViewModelScopeProvider): e0<T> = this.until(provider, ViewModelEvent.CLEAR)

fun <T> k0<T>.untilLifecycle(provider: ScopeEventProvider): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>())

/**
 * suppressOutScope is passed on only by the ScopeEventProvider, FragmentScopeProvider and View
 * overloads, and it defaults to false in all of them.
 */
fun <T> k0<T>.until(provider: ScopeEventProvider, event: ScopeEvent, suppressOutScope: Boolean = false): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>(event, suppressOutScope))

fun <T> k0<T>.untilDestroy(provider: ScopeEventProvider, suppressOutScope: Boolean = false): e0<T> = this.until(provider, ScopeEvent.DESTROY, suppressOutScope)

fun <T> k0<T>.untilLifecycle(provider: ViewLifecycleProvider): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>())

fun <T> k0<T>.until(provider: ViewLifecycleProvider, event: ViewLifecycleEvent): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>(event))

/**
 * ViewLifecycleProvider has three fixed end points, DETACH, RECYCLE and DESTROY, and each one is
 * just a call to until.
 */
fun <T> k0<T>.untilDetach(provider: ViewLifecycleProvider): e0<T> = this.until(provider, ViewLifecycleEvent.DETACH)

fun <T> k0<T>.untilRecycle(provider: ViewLifecycleProvider): e0<T> = this.until(provider, ViewLifecycleEvent.RECYCLE)

fun <T> k0<T>.untilDestroy(provider: ViewLifecycleProvider): e0<T> = this.until(provider, ViewLifecycleEvent.DESTROY)

fun <T> k0<T>.untilLifecycle(provider: DialogScopeProvider): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>())

fun <T> k0<T>.until(provider: DialogScopeProvider, event: DialogEvent): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>(event))

fun <T> k0<T>.untilStop(provider: DialogScopeProvider): e0<T> = this.until(provider, DialogEvent.STOP)

fun <T> k0<T>.untilDestroy(provider: DialogScopeProvider): e0<T> = this.until(provider, DialogEvent.DESTROY)

fun <T> k0<T>.untilLifecycle(provider: ViewScopeProvider): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>())

fun <T> k0<T>.until(provider: ViewScopeProvider, event: ViewScopeEvent): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>(event))

fun <T> k0<T>.untilDestroy(provider: ViewScopeProvider): e0<T> = this.until(provider, ViewScopeEvent.DESTROY)

/**
 * This takes a bare View instead of a provider and builds its scope through ViewScopeFactory.from
 * on every call.
 */
fun <T> k0<T>.untilDetach(view: View, suppressOutScope: Boolean = false): e0<T> = this.`as`(f_2.autoDisposable<T>(ViewScopeFactory.from(view, suppressOutScope)))

fun <T> k0<T>.untilLifecycle(provider: FragmentScopeProvider): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>())

fun <T> k0<T>.until(provider: FragmentScopeProvider, event: FragmentEvent, suppressOutScope: Boolean = false): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>(event, suppressOutScope))

/**
 * All fragment shorthands go through until, so suppressOutScope means the same thing for
 * DESTROY_VIEW, PAUSE, STOP, DESTROY and DETACH.
 */
fun <T> k0<T>.untilDestroyView(provider: FragmentScopeProvider, suppressOutScope: Boolean = false): e0<T> = this.until(provider, FragmentEvent.DESTROY_VIEW, suppressOutScope)

fun <T> k0<T>.untilPause(provider: FragmentScopeProvider, suppressOutScope: Boolean = false): e0<T> = this.until(provider, FragmentEvent.PAUSE, suppressOutScope)

fun <T> k0<T>.untilStop(provider: FragmentScopeProvider, suppressOutScope: Boolean = false): e0<T> = this.until(provider, FragmentEvent.STOP, suppressOutScope)

fun <T> k0<T>.untilDestroy(provider: FragmentScopeProvider, suppressOutScope: Boolean = false): e0<T> = this.until(provider, FragmentEvent.DESTROY, suppressOutScope)

fun <T> k0<T>.untilDetach(provider: FragmentScopeProvider, suppressOutScope: Boolean = false): e0<T> = this.until(provider, FragmentEvent.DETACH, suppressOutScope)

fun <T> k0<T>.untilLifecycle(provider: ActivityLifecycleProvider): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>())

fun <T> k0<T>.until(provider: ActivityLifecycleProvider, event: ActivityLifecycleEvent): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>(event))

fun <T> k0<T>.untilStop(provider: ActivityLifecycleProvider): e0<T> = this.until(provider, ActivityLifecycleEvent.STOP)

fun <T> k0<T>.untilDestroy(provider: ActivityLifecycleProvider): e0<T> = this.until(provider, ActivityLifecycleEvent.DESTROY)

fun <T> k0<T>.untilPause(provider: ActivityLifecycleProvider): e0<T> = this.until(provider, ActivityLifecycleEvent.PAUSE)

/**
 * Component and pager providers have only the generic forms, with no named shorthands.
 */
fun <T> k0<T>.untilLifecycle(provider: ComponentLifecycleProvider): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>())

fun <T> k0<T>.until(provider: ComponentLifecycleProvider, event: ComponentLifecycleEvent): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>(event))

fun <T> k0<T>.untilLifecycle(provider: PagerAutoDisposeLifecycle): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>())

fun <T> k0<T>.until(provider: PagerAutoDisposeLifecycle, event: PagerLifecycleEvent): e0<T> = this.`as`(provider.getAutoDisposeConverter<T>(event))

/**
 * Each call creates a new ProcessCompletable, so every chain gets its own scope instance.
 */
fun <T> k0<T>.untilProcess(): e0<T> = this.`as`(f_2.autoDisposable<T>(ProcessCompletable()))
