/*
 * Base activity that injects its dependencies, sets its layout and refreshes the auth token on
 * start. It also saves @Save-marked view model properties on state save and gates activity
 * launches behind two atomic flags. A successful compareAndSet in a launch method closes a flag:
 * the plain one is reopened in onResume, and the for-result one in onActivityResult or when the
 * launch throws. Typed start arguments and result items travel as intent extras keyed by class
 * name plus a suffix, so the putting and extracting helpers must be given the same type. Launch
 * and finish helpers return OpeningTransitions or ClosingTransitions, and the caller picks the
 * animation from them right after the call.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.createNightModeContext
import app.bundle.isAliveActivity
import app.chat.ui.DebugErrorHandler
import app.di.OwnerComponent
import app.lifecycle.autodispose.untilLifecycle
import app.logging.logError
import app.logging.logWarn
import app.permissions.ResultIntentKeys
import app.permissions.Save
import app.permissions.StartIntentKeys
import app.permissions.StateProperty
import app.permissions.ViewModelPropertyBinder
import app.pref.AccountPref
import app.rx.operators.subscribeOnIo
import app.rx.subscribe.subscribeBy
import app.ui.LoadingDialog
import io.reactivex.Maybe
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.jvmName
import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.pairing.owner.OwnerApplication
import kr.mellevo.pairing.owner.R

abstract class BaseActivity : app.lifecycle.activity.BaseActivity() {

    /**
     * Its onError is the error handler for the token refresh subscribed in onStart.
     */
    @Inject lateinit var logErrorFunctions0: DebugErrorHandler

    /**
     * Used for every typed extra and by onSaveInstanceState, which checks isInitialized first so a
     * state save before injection logs instead of throwing.
     */
    @Inject lateinit var intentExtractor: BundleExtras

    @Inject lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    @Inject lateinit var appContext: Context
    /**
     * Held through dagger.Lazy, so AccountPref is only obtained on the first get() in onStart.
     */
    @Inject lateinit var accountPref0: dagger.Lazy<AccountPref>

    abstract fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?)

    /**
     * A value of 0 makes onCreate skip setContentView, leaving the subclass to set its own
     * content.
     */
    @get:LayoutRes abstract val layoutResId: Int

    /**
     * Gates plain starts: the first of two quick taps flips it from true to false and launches,
     * and the second sees false and launches nothing until onResume sets it back.
     */
    val isEnableRequestActivity = AtomicBoolean(true)
    /**
     * Gates for-result starts. It is reopened in onActivityResult, or at once when the launch
     * throws, so a launch that never reports back keeps it closed.
     */
    val isEnableRequestActivityForResult = AtomicBoolean(true)
    /**
     * Kept between showProgress calls so one dialog is reused; hideProgress clears it so the next
     * show builds a new one.
     */
    private var progressDialog: LoadingDialog? = null

    override fun attachBaseContext(newBase: Context?) {
        // Only when the default mode is MODE_NIGHT_NO is the base context replaced with
        // newBase.createNightModeContext(false); every other mode, including follow-system, passes
        // newBase through unchanged.
        val nightMode = AppCompatDelegate.getDefaultNightMode()
        super.attachBaseContext(
            if (nightMode != AppCompatDelegate.MODE_NIGHT_NO) {
                newBase
            } else if (newBase != null) {
                newBase.createNightModeContext(false)
            } else {
                null
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // app is the companion's application instance, whose appComponent is handed to the
        // subclass.
        onInject(app.appComponent, savedInstanceState)

        super.onCreate(savedInstanceState)

        // A failing setContentView is logged and not rethrown, so the activity keeps running
        // without that layout.
        try {
            layoutResId.let {
                if (it != 0) super.setContentView(it)
            }
        } catch (e: Exception) {
            e.logError(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // The token result itself is dropped; the call runs on the IO scheduler, is disposed
        // through untilLifecycle, and only errors are acted on.
        accountPref0.get().getOrPeekAuthToken(true)
            .subscribeOnIo()
            .untilLifecycle(activity)
            .subscribeBy(logErrorFunctions0.onError)
    }

    override fun onResume() {
        super.onResume()
        // Reopening here means returning to this screen from any launched activity permits the
        // next plain launch.
        isEnableRequestActivity.set(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the for-result gate reopens here; the plain gate waits for onResume.
        isEnableRequestActivityForResult.set(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The bundle is emptied before the framework writes its own state, and the view model
        // properties are added after that.
        outState.clear()
        super.onSaveInstanceState(outState)

        if (this::intentExtractor.isInitialized) {
            val extractor = intentExtractor
            // Public fields and every field the concrete class declares are searched, so a view
            // model held in a private field keeps its @Save properties too.
            var viewModels = javaClass.let { (it.fields + it.declaredFields).distinct() }
                .map { field -> field.setAccessible(true); field.get(this) as? ViewModel }
                .filterNotNull()

            // Saves the @Save-annotated properties of every view model field into the bundle
            for (viewModel in viewModels) {
                // Properties are read from the runtime class of each view model, so annotated
                // properties declared in subclasses are found too.
                viewModel::class
                    .memberProperties
                    .asSequence()
                    .filter {
                        it.annotations.any { annotation ->
                            annotation is Save
                        }
                    }
                    .map {
                        // The unchecked cast lets StateProperty read the property from this view
                        // model instance.
                        StateProperty(viewModel, it as KProperty1<ViewModel, *>)
                    }
                    .filter {
                        // Properties whose StateProperty reports no valueType are skipped instead
                        // of being saved.
                        it.valueType != null
                    }
                    .map {
                        ViewModelPropertyBinder(viewModel, it)
                    }
                    .toList()
                    .forEach { binder ->
                        binder.saveToInstanceState(extractor, outState)
                    }
            }
        } else {
            "Inject 가 필요합니다.".logError(this)
        }
    }

    /**
     * The key is the qualified name, or the JVM name when that is null, plus
     * "<result-intent-item>"; for a type a.b.Foo it is "a.b.Foo<result-intent-item>", which
     * KClass.extractFrom on the receiving side rebuilds from Foo::class.
     */
    inline fun <reified ItemType : ResultIntentKeys> setResult(
        resultCode: Int,
        item: ItemType,
    ) {
        val resultIntent = Intent()
        val itemClass = ItemType::class
        intentExtractor.putToResultIntent(
            resultIntent,
            "${itemClass.qualifiedName ?: itemClass.jvmName}<result-intent-item>",
            item,
            ItemType::class
        )
        setResult(resultCode, resultIntent)
    }

    /**
     * Builds a fresh Intent holding both items under their own type keys, so item1 + item2 yields
     * an Intent that the Intent.plus below can keep extending.
     */
    inline operator fun <reified ItemType0 : ResultIntentKeys, reified ItemType1 : ResultIntentKeys> ItemType0.plus(item: ItemType1): Intent {
        return Intent().also {
            val firstClass = ItemType0::class
            intentExtractor.putToResultIntent(
                it,
                "${firstClass.qualifiedName ?: firstClass.jvmName}<result-intent-item>",
                this,
                ItemType0::class
            )
            val secondClass = ItemType1::class
            intentExtractor.putToResultIntent(
                it,
                "${secondClass.qualifiedName ?: secondClass.jvmName}<result-intent-item>",
                item,
                ItemType1::class
            )
        }
    }

    /**
     * Adds to and returns the same Intent, so a + b + c first makes an Intent from a and b, then
     * appends c into it.
     */
    inline operator fun <reified ItemType : ResultIntentKeys> Intent.plus(item: ItemType): Intent {
        return this.also {
            val itemClass = ItemType::class
            intentExtractor.putToResultIntent(
                it,
                "${itemClass.qualifiedName ?: itemClass.jvmName}<result-intent-item>",
                item,
                ItemType::class
            )
        }
    }

    /**
     * R.anim.none is used for the screen that should not move, so only the leaving screen slides
     * out to the right.
     */
    fun overridePreviousPageTransition() {
        overridePendingTransition(R.anim.none, R.anim.slide_out_right)
    }

    fun overrideNextPageTransition() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.none)
    }

    fun overrideSceneOpeningTransition() {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.none)
    }

    fun overrideSceneClosingTransition() {
        overridePendingTransition(R.anim.none, R.anim.slide_out_bottom)
    }

    /**
     * Passing 0 for both arguments turns off the animation for this change.
     */
    fun overrideReplacementTransition() {
        overridePendingTransition(0, 0)
    }

    fun finishWithTransition(): ClosingTransitions {
        // finish runs first so that the asX() call on the returned object overrides the pending
        // transition right after finish, as the platform expects.
        super.finish()
        return ClosingTransitions()
    }

    /**
     * Synchronized on this activity together with hideProgress, so show and hide cannot interleave
     * on the shared dialog field.
     */
    @Synchronized
    open fun showProgress(spec: LoadingSpec) {
        try {
            // The dialog is only created or shown while the activity is alive; otherwise the call
            // does nothing.
            if (activity.isAliveActivity()) {
                (progressDialog ?: LoadingDialog(context))
                    .also { progressDialog = it }
                    .also {
                        it.setCancelable(false)
                        if (!it.isShowing) {
                            it.show()
                        } else {
                            "progress 쌍이 잘못 되었습니다.".logWarn(it)
                        }
                        it.update(spec.message, spec.loadingResource)
                    }
            }
        } catch (e: Exception) {
            e.logError(this)
        }
    }

    /**
     * Dismisses and drops the dialog; on an exception the field is not cleared, so the next
     * showProgress reuses that dialog.
     */
    @Synchronized
    open fun hideProgress() {
        try {
            progressDialog?.dismiss()
            progressDialog = null
        } catch (e: Exception) {
            e.logError(this)
        }
    }

    /**
     * Drops emissions while either launch gate is closed, so a stream that would start a screen
     * stays quiet until the earlier launch has returned.
     */
    fun <T> Flowable<T>.filterActivityStable(): Flowable<T> {
        return filter { isEnableRequestActivity.get() && isEnableRequestActivityForResult.get() }
    }

    /**
     * A Single becomes a Maybe that completes empty when a gate is closed.
     */
    fun <T> Single<T>.filterActivityStable(): Maybe<T> {
        return this.filter({ isEnableRequestActivity.get() && isEnableRequestActivityForResult.get() })
    }

    fun <T> Maybe<T>.filterActivityStable(): Maybe<T> {
        return this.filter({ isEnableRequestActivity.get() && isEnableRequestActivityForResult.get() })
    }

    @Suppress("NOTHING_TO_INLINE")
    internal inline fun <reified T : ViewModel> getViewModel(): T {
        return ViewModelProvider(this, viewModelProviderFactory).get(T::class.java)
    }

    /**
     * Returned whether or not the launch went ahead, so a chained asPaging() still overrides the
     * pending transition after a blocked launch; asDefault leaves the system animation.
     */
    inner class OpeningTransitions {
        fun asDefault() = Unit
        fun asPaging() = overrideNextPageTransition()
        fun asScene() = overrideSceneOpeningTransition()
        fun asReplacement() = overrideReplacementTransition()
    }

    inner class ClosingTransitions {
        fun asDefault() = Unit
        fun asPaging() = overridePreviousPageTransition()
        fun asScene() = overrideSceneClosingTransition()
        fun asReplacement() = overrideReplacementTransition()
    }

    /**
     * The key ends in "<start-intent-args>", which keeps start arguments apart from result items
     * of the same type.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun <reified ArgsType : StartIntentKeys> Intent.putStartArgs(args: ArgsType): Intent {
        val argsClass = ArgsType::class
        intentExtractor.putToStartIntent(
            this,
            "${argsClass.qualifiedName ?: argsClass.jvmName}<start-intent-args>",
            args,
            ArgsType::class
        )
        return this
    }

    fun <ArgsType : StartIntentKeys> KClass<ArgsType>.extractFrom(intent: Intent): ArgsType? {
        return intentExtractor.extractStartIntent(intent, "${qualifiedName ?: jvmName}<start-intent-args>", this)
    }

    /**
     * Accepts a null intent, as onActivityResult may deliver one.
     */
    fun <ItemType : ResultIntentKeys> KClass<ItemType>.extractFrom(intent: Intent?): ItemType? {
        return intentExtractor.extractResultIntent(intent, "${this.qualifiedName ?: this.jvmName}<result-intent-item>", this)
    }

    /**
     * Routed through requestActivity, so it is gated like every request method.
     */
    fun startActivity(clazz: Class<*>) = requestActivity(clazz)

    fun startActivityForResult(clazz: Class<*>, requestCode: Int) = requestActivityForResult(clazz, requestCode)

    /**
     * Behaves the same as the requestActivity overload with args: gated by compareAndSet and
     * adding the typed arguments to the intent.
     */
    inline fun <reified ArgsType : StartIntentKeys> startActivity(
        clazz: Class<*>,
        args: ArgsType,
    ): OpeningTransitions {
        return if (isEnableRequestActivity.compareAndSet(true, false)) {
            this.startActivity(Intent(context, clazz).putStartArgs(args))
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    inline fun <reified ArgsType : StartIntentKeys> startActivityForResult(
        clazz: Class<*>,
        args: ArgsType,
        requestCode: Int,
    ): OpeningTransitions {
        // On a launch that throws, the gate is reopened before rethrowing; without that it would
        // stay closed, since no result would ever reopen it.
        return if (isEnableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                this.startActivityForResult(Intent(context, clazz).putStartArgs(args), requestCode)
            } catch (e: Exception) {
                isEnableRequestActivityForResult.set(true)
                throw e
            }
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    fun requestActivity(clazz: Class<*>): OpeningTransitions {
        return if (isEnableRequestActivity.compareAndSet(true, false)) {
            // Goes straight to super.startActivity; the overrides below only delegate there too,
            // so both paths start the activity the same way.
            super.startActivity(Intent(context, clazz))
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    fun requestActivityForResult(clazz: Class<*>, requestCode: Int): OpeningTransitions {
        return if (isEnableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                super.startActivityForResult(Intent(context, clazz), requestCode)
            } catch (e: Exception) {
                isEnableRequestActivityForResult.set(true)
                throw e
            }
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    inline fun <reified ArgsType : StartIntentKeys> requestActivity(
        clazz: Class<*>,
        args: ArgsType,
    ): OpeningTransitions {
        return if (isEnableRequestActivity.compareAndSet(true, false)) {
            this.startActivity(Intent(context, clazz).putStartArgs(args))
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    inline fun <reified ArgsType : StartIntentKeys> requestActivityForResult(
        clazz: Class<*>,
        args: ArgsType,
        requestCode: Int,
    ): OpeningTransitions {
        return if (isEnableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                this.startActivityForResult(Intent(context, clazz).putStartArgs(args), requestCode)
            } catch (e: Exception) {
                isEnableRequestActivityForResult.set(true)
                throw e
            }
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    fun requestActivity(
        intent: Intent?,
        options: Bundle?,
    ): OpeningTransitions {
        return if (isEnableRequestActivity.compareAndSet(true, false)) {
            super.startActivity(intent, options)
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    fun requestActivity(intent: Intent?): OpeningTransitions {
        return if (isEnableRequestActivity.compareAndSet(true, false)) {
            super.startActivity(intent)
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    /**
     * The whole array is launched under one pass of the gate, so one compareAndSet covers every
     * intent in it.
     */
    fun requestActivities(intentList: Array<Intent>): OpeningTransitions {
        return if (isEnableRequestActivity.compareAndSet(true, false)) {
            super.startActivities(intentList)
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    fun requestActivityForResult(
        intent: Intent?,
        requestCode: Int,
    ): OpeningTransitions {
        return if (isEnableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                super.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                isEnableRequestActivityForResult.set(true)
                throw e
            }
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    fun requestActivityForResult(
        intent: Intent?,
        requestCode: Int,
        options: Bundle?,
    ): OpeningTransitions {
        return if (isEnableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                super.startActivityForResult(intent, requestCode, options)
            } catch (e: Exception) {
                isEnableRequestActivityForResult.set(true)
                throw e
            }
            OpeningTransitions()
        } else {
            OpeningTransitions()
        }
    }

    /**
     * These overrides are ungated, so calling them directly skips both launch flags.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
    }

    /**
     * Lets the inner transition classes and the lambdas in the Rx filters refer to this activity
     * as a BaseActivity and as a Context.
     */
    val activity: BaseActivity
        get() = this

    val context: Context
        get() = this

    companion object {
        /**
         * Read by onCreate to reach appComponent for injection.
         */
        val app: OwnerApplication get() = OwnerApplication.context
    }
}
