/*
 * Provides a base dialog fragment that gets its dependencies through the subclass's onInject
 * before the framework's onCreate, then inflates a reusable layout. Activity launches are guarded
 * by two atomic flags, so repeated taps start at most one activity until onResume or
 * onActivityResult turns the matching flag back on. Each launch returns an ActivityRequest for
 * choosing the transition. Start arguments and results travel through BundleExtras under keys
 * built from the argument class name. View model properties marked with Save are written into the
 * saved state bundle by reflection.
 */
package app.ui.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.bundle.BundleExtras
import app.di.OwnerComponent
import app.errors.Singleton
import app.lifecycle.fragment.FragmentLifecycleDialog
import app.logging.logError
import app.permissions.Save
import app.permissions.ResultIntentKeys
import app.permissions.StartIntentKeys
import app.permissions.StateProperty
import app.permissions.ViewModelPropertyBinder

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.jvmName

import kr.mellevo.pairing.owner.OwnerApplication
import kr.mellevo.pairing.owner.R

abstract class BaseDialogFragment : FragmentLifecycleDialog() {

    /**
     * Set by injection; onSaveInstanceState checks that intentExtractor is initialized before
     * using it, because saving can run on an instance where injection never completed.
     */
    @Inject lateinit var appContext: Context
    @Inject lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    @Inject lateinit var intentExtractor: BundleExtras

    /**
     * Set to false by the first requestActivity call and back to true only in onResume, so at most
     * one plain launch happens per resume.
     */
    private val enableRequestActivity = AtomicBoolean(true)
    /**
     * Set to false when a result launch starts and back to true in onActivityResult, or right away
     * if the launch throws.
     */
    private val enableRequestActivityForResult = AtomicBoolean(true)
    /**
     * True while a dismissDelayed dismissal is pending; it stops a second one from being
     * scheduled.
     */
    private val dismissing = AtomicBoolean(false)
    /**
     * Serialized so that onNext calls from any thread arrive in order for subscribers of
     * dismisses.
     */
    private val dismissEvents = PublishProcessor.create<Singleton>().toSerialized()

    /**
     * The default of 0 makes onCreateView throw, so a subclass must override this unless it
     * supplies its view another way.
     */
    @get:LayoutRes
    open val layoutResId: Int
        get() = 0

    /**
     * Public so the public inline launch functions below can reach the flag, since they cannot
     * reference private members.
     */
    val isEnableRequestActivity: AtomicBoolean
        get() = enableRequestActivity

    val isEnableRequestActivityForResult: AtomicBoolean
        get() = enableRequestActivityForResult

    val isDismissing: Boolean
        get() = dismissing.get()

    val dialogFragment: BaseDialogFragment
        get() = this

    val fragment: Fragment
        get() = this

    override fun onResume() {
        super.onResume()
        enableRequestActivity.set(true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so injected fields are already set by the time the base
        // lifecycle code and later callbacks run.
        onInject(OwnerApplication.context.appComponent, savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an existing view after detaching it from its old parent, because a view that
        // still has a parent cannot be added again; otherwise it inflates layoutResId, and throws
        // when that is 0.
        layoutResId.let { layoutId ->
            return view?.apply { (parent as? ViewGroup)?.removeView(this) }
                ?: if (layoutId != 0) inflater.inflate(layoutId, container, false)
                else throw IllegalStateException()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Clears the bundle first, so only this entry, super's state and the saved view model
        // properties end up in it.
        outState.clear()

        // A failure in the superclass's save is logged and sent to Crashlytics instead of being
        // thrown, so the view model state below is still written.
        try {
            // After this line the bundle always holds at least this fixed entry.
            outState.putString(SAVE_STATE_BUG_LEGACY_KEY, SAVE_STATE_BUG_LEGACY_VALUE)
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
            e.logError(this)
            Firebase.crashlytics.recordException(e)
        }

        if (::intentExtractor.isInitialized) {
            // Saves the annotated properties of every view model held in a public field or in any
            // field the concrete class declares.
            javaClass.let { (it.fields + it.declaredFields).distinct() }.mapNotNull { it.apply { it.isAccessible = true }.get(this) as? ViewModel }
                .forEach { vm ->
                    vm::class.memberProperties.asSequence()
                        .map { it as KProperty1<ViewModel, *> }
                        .filter { property -> property.annotations.any { it is Save } }
                        .map { property -> StateProperty(vm, property) }
                        .filter { state -> state.valueType != null }
                        .map { state -> ViewModelPropertyBinder(vm, state) }
                        .toList()
                        .forEach { it.saveToInstanceState(intentExtractor, outState) }
                }
        } else {
            "Inject 가 필요합니다.".logError(this)
        }
    }

    /**
     * Detaching the view here lets onCreateView reuse it later without a parent conflict.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view?.apply { (parent as? ViewGroup)?.removeView(this) }
    }

    abstract fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?)

    /**
     * compareAndSet lets only one caller schedule a dismissal: two calls 100 ms apart with the 500
     * ms default give one dismiss about 500 ms after the first call, and the flag is reset after
     * that dismiss so a later call can schedule again.
     */
    fun dismissDelayed(interval: Long = 500L) {
        if (dismissing.compareAndSet(false, true)) {
            Handler(Looper.getMainLooper()).postDelayed({
                dismiss()
                dismissing.set(false)
            }, interval)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The event is emitted before the framework handles the dismissal, so subscribers hear of
        // it while the fragment is still attached.
        dismissEvents.onNext(Singleton)
        super.onDismiss(dialog)
    }

    override fun dismiss() {
        try {
            // Dismissing a fragment that is not added is skipped, and any exception from the
            // framework is logged rather than thrown.
            if (isAdded) super.dismiss()
        } catch (e: Exception) {
            e.logError(this@BaseDialogFragment)
        }
    }

    /**
     * A PublishProcessor only delivers to current subscribers, and onBackpressureDrop discards
     * events a subscriber has not requested, so a dismissal is never buffered for later.
     */
    fun dismisses(): Flowable<Singleton> = dismissEvents.onBackpressureDrop()

    /**
     * Scoped to this fragment's ViewModelStore through the injected factory, so repeated calls for
     * the same T return the same instance while the fragment lives.
     */
    internal inline fun <reified T : ViewModel> getViewModel(): T {
        return ViewModelProvider(this, viewModelProviderFactory)[T::class.java]
    }

    /**
     * Lets items through only while both launch flags are true and the fragment is added, so
     * reactions that launch activities are skipped while a launch is pending.
     */
    fun <T> Flowable<T>.filterActivityStable(): Flowable<T> {
        return filter { isEnableRequestActivity.get() && isEnableRequestActivityForResult.get() && dialogFragment.isAdded }
    }

    /**
     * A Single becomes a Maybe because the filter can drop its one value.
     */
    fun <T> Single<T>.filterActivityStable(): Maybe<T> {
        return filter { isEnableRequestActivity.get() && isEnableRequestActivityForResult.get() && dialogFragment.isAdded }
    }

    fun <T> Maybe<T>.filterActivityStable(): Maybe<T> {
        return filter { isEnableRequestActivity.get() && isEnableRequestActivityForResult.get() && dialogFragment.isAdded }
    }

    /**
     * Returned by every launch method, even when the flags blocked the launch, so callers can
     * always chain a transition choice; each choice applies to the host activity.
     */
    inner class ActivityRequest {

        fun asDefault() {
            // Do nothing.
        }

        fun asPaging() = overrideNextPageTransition()

        fun asScene() = overrideSceneOpeningTransition()

        @Suppress("unused")
        fun asReplacement() = overrideReplacementTransition()
    }

    /**
     * Returns null and does nothing when the fragment has no activity.
     */
    fun overrideNextPageTransition(): Unit? =
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.none)

    fun overrideSceneOpeningTransition(): Unit? =
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.none)

    fun overrideReplacementTransition(): Unit? =
        activity?.overridePendingTransition(0, 0)

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
    }

    /**
     * Checks the flag first, so a second call before onResume finds it false and starts nothing:
     * for a double tap, the first call starts the activity and the second is ignored.
     */
    fun requestActivity(intent: Intent?): ActivityRequest {
        if (enableRequestActivity.compareAndSet(true, false) && dialogFragment.isAdded) {
            super.startActivity(intent)
        }
        return ActivityRequest()
    }

    fun requestActivityForResult(intent: Intent?, requestCode: Int): ActivityRequest {
        // isAdded is checked first, so a call while detached leaves the flag unchanged; if the
        // start throws, the flag is restored before the exception is rethrown, so later launches
        // are not blocked.
        if (dialogFragment.isAdded && enableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                super.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                enableRequestActivityForResult.set(true)
                throw e
            }
        }
        return ActivityRequest()
    }

    /**
     * Builds an explicit intent for clazz from the current context, with the same guard as the
     * intent overload.
     */
    fun requestActivity(clazz: Class<*>): ActivityRequest {
        if (enableRequestActivity.compareAndSet(true, false) && dialogFragment.isAdded) {
            super.startActivity(Intent(context, clazz))
        }
        return ActivityRequest()
    }

    fun requestActivityForResult(clazz: Class<*>, requestCode: Int): ActivityRequest {
        if (dialogFragment.isAdded && enableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                super.startActivityForResult(Intent(context, clazz), requestCode)
            } catch (e: Exception) {
                enableRequestActivityForResult.set(true)
                throw e
            }
        }
        return ActivityRequest()
    }

    /**
     * Same guard as requestActivity; it does not go through the plain startActivity override.
     */
    fun startActivity(clazz: Class<*>): ActivityRequest {
        return requestActivity(clazz)
    }

    fun startActivityForResult(clazz: Class<*>, requestCode: Int): ActivityRequest {
        return requestActivityForResult(clazz, requestCode)
    }

    fun requestActivity(intent: Intent?, options: Bundle?): ActivityRequest {
        if (enableRequestActivity.compareAndSet(true, false) && dialogFragment.isAdded) {
            super.startActivity(intent, options)
        }
        return ActivityRequest()
    }

    fun requestActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?): ActivityRequest {
        if (dialogFragment.isAdded && enableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                super.startActivityForResult(intent, requestCode, options)
            } catch (e: Exception) {
                enableRequestActivityForResult.set(true)
                throw e
            }
        }
        return ActivityRequest()
    }

    /**
     * Reified so that the argument class can be read at runtime to build the extras key.
     */
    inline fun <reified ArgsType : StartIntentKeys> startActivity(clazz: Class<*>, args: ArgsType): ActivityRequest = requestActivity(clazz, args)

    inline fun <reified ArgsType : StartIntentKeys> startActivityForResult(clazz: Class<*>, args: ArgsType, requestCode: Int): ActivityRequest = requestActivityForResult(clazz, args, requestCode)

    inline fun <reified ArgsType : StartIntentKeys> requestActivity(clazz: Class<*>, args: ArgsType): ActivityRequest {
        if (isEnableRequestActivity.compareAndSet(true, false) && dialogFragment.isAdded) {
            // this.startActivity reaches the override above, which passes straight to the
            // framework.
            val intent = Intent(context, clazz).putStartArgs(args)
            this.startActivity(intent)
        }
        return ActivityRequest()
    }

    inline fun <reified ArgsType : StartIntentKeys> requestActivityForResult(clazz: Class<*>, args: ArgsType, requestCode: Int): ActivityRequest {
        if (dialogFragment.isAdded && isEnableRequestActivityForResult.compareAndSet(true, false)) {
            val intent = Intent(context, clazz).putStartArgs(args)
            try {
                this.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                isEnableRequestActivityForResult.set(true)
                throw e
            }
        }
        return ActivityRequest()
    }

    /**
     * The key is the class's qualified name with a suffix, for example a.b.Args becomes
     * "a.b.Args<start-intent-args>"; local and anonymous classes have no qualified name, so the
     * JVM name is used instead.
     */
    inline fun <reified ArgsType : StartIntentKeys> Intent.putStartArgs(args: ArgsType): Intent {
        val argsClass = ArgsType::class
        intentExtractor.putToStartIntent(this, "${argsClass.qualifiedName ?: argsClass.jvmName}<start-intent-args>", args, ArgsType::class)
        return this
    }

    /**
     * Builds the same key as putStartArgs, so extraction only works with the exact class used when
     * the intent was written; it returns null otherwise.
     */
    fun <ArgsType : StartIntentKeys> KClass<ArgsType>.extractFrom(intent: Intent): ArgsType? {
        return intentExtractor.extractStartIntent(intent, "${qualifiedName ?: jvmName}<start-intent-args>", this)
    }

    @Suppress("unused")
    @JvmName("extractResultFrom")
    fun <ItemType : ResultIntentKeys> KClass<ItemType>.extractFrom(intent: Intent?): ItemType? {
        return intentExtractor.extractResultIntent(intent, "${qualifiedName ?: jvmName}<result-intent-item>", this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Turns result launches back on after any result comes back, whatever its request code.
        enableRequestActivityForResult.set(true)
    }

    companion object {

        const val SAVE_STATE_BUG_LEGACY_KEY = "WORKAROUND_FOR_BUG_19917_KEY"
        const val SAVE_STATE_BUG_LEGACY_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE"

        /**
         * Gives code without a fragment instance access to the application object.
         */
        val app: OwnerApplication
            get() = OwnerApplication.context
    }
}
