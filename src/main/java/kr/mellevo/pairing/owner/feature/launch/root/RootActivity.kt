/*
 * Routes the app at launch: it shows a splash or transparent window and then starts whichever
 * screen the injected RootViewModel signals. State signals are looked up in requestConfigs and
 * started for a result with a chosen transition. Scheme signals are expanded into intents by
 * startIntentActivities. Results from started screens either finish this activity or call
 * moveToNext again with useCache = true. onNewIntent replaces the stored intent and routes again.
 */
package kr.mellevo.pairing.owner.feature.launch.root

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.basement.migration.view.HeavyMigrationActivity
import app.chat.connection.ActivityTracker as ActivityController
import app.ui.base.BaseActivity
import app.ui.base.ViewBindingActivity
import app.request.binding.ActivityLoadingOnlyBinding
import app.di.OwnerComponent
import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity
import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity
import launch.state.LaunchState
import root.di.RootFunctionsModule
import root.di.RootViewModelModule
import kr.mellevo.pairing.owner.feature.launch.hold.HoldActivity
import kr.mellevo.pairing.owner.feature.main.MainActivity
import app.chat.ui.ToastErrorHandler as DialogErrorFunctions
import app.chat.ui.DebugErrorHandler as LogErrorFunctions
import app.ui.toastDebug
import app.chat.intent.IntentProvider as IntentComposer
import app.devtools.trickyConvertToTranslucent
import app.core.DebugFlags
import app.errors.exhaust
import app.errors.getDuplications
import app.errors.hasFlag
import app.permissions.RequestCodeProvider
import app.bundle.getDrawableCompat
import app.rx.operators.catchErrorFunctions
import app.lifecycle.autodispose.untilLifecycle
import app.rx.operators.onCatchResumeNext
import app.rx.subscribe.subscribeBy
import app.rx.operators.whenEnd

@Suppress("DuplicatedCode")
class RootActivity : ViewBindingActivity<ActivityLoadingOnlyBinding>() {

    @Inject
    lateinit var activityController: ActivityController

    @Inject
    lateinit var dialogErrorFunctions: DialogErrorFunctions

    @Inject
    lateinit var logErrorFunctions: LogErrorFunctions

    @Inject
    lateinit var viewModel: RootViewModel

    /**
     * Maps each LaunchState to its request code, transition and intent factory. A state missing
     * from this map makes checkNotNull in the state stream throw.
     */
    val requestConfigs = mapOf(
        LaunchState.STATE_HOLD to RequestConfig(RequestCode.HOLD, Transition.REPLACEMENT) {
            Intent(it, HoldActivity::class.java)
        },
        LaunchState.STATE_VERSION_MIGRATION to RequestConfig(RequestCode.VERSION_MIGRATION, Transition.SCENE) {
            Intent(it, HeavyMigrationActivity::class.java)
        },
        LaunchState.STATE_WELCOME to RequestConfig(RequestCode.WELCOME, Transition.SCENE) {
            Intent(it, SignInActivity::class.java)
        },
        LaunchState.STATE_TERMS_AGREEMENT to RequestConfig(RequestCode.TERMS_AGREEMENT, Transition.SCENE) {
            Intent(it, TermsActivity::class.java)
        },
        LaunchState.STATE_RESERVATION_AVAILABLE to RequestConfig(RequestCode.MAIN, Transition.REPLACEMENT) {
            Intent(it, MainActivity::class.java)
        }
    )

    /**
     * Each value's numeric request code is assignedCode(), or ordinal + codeStartWith when that is
     * null. Reordering entries without assigned codes changes their codes. Both the starting side
     * and onActivityResult compute it the same way.
     */
    enum class RequestCode : RequestCodeProvider {
        HOLD,
        VERSION_MIGRATION,
        WELCOME,
        MAIN,
        TERMS_AGREEMENT
    }

    /**
     * Chooses which OpeningTransitions method asTransition applies after a request is started.
     */
    enum class Transition {
        PAGING,
        SCENE,
        REPLACEMENT
    }

    /**
     * intent takes the activity, so the Intent is built at routing time with this activity as its
     * context.
     */
    data class RequestConfig(
        val requestEnum: RequestCode,
        val transition: Transition,
        val intent: (RootActivity) -> Intent
    )

    override val bindingFactory = InflateHolder(ActivityLoadingOnlyBinding::inflate)

    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        appComponent
            .plus(RootFunctionsModule { activity })
            .plus(RootViewModelModule(activity = activity, savedInstanceState = savedInstanceState))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The result is captured before super.onCreate and later gates the transparent background.
        val convertedToTranslucent = trickyConvertToTranslucent()
        super.onCreate(savedInstanceState)
        // True only when the referrer's host equals this app's package name, meaning the launch
        // came from inside the app.
        val isReturning = referrer?.host == packageName
        val isBroughtToFront = intent != null && intent.flags.hasFlag(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        if (isReturning) overrideReplacementTransition()
        // Transparent only if the conversion succeeded and the launch is returning or brought to
        // front. Example: a fresh launcher start has a foreign or null referrer and no
        // BROUGHT_TO_FRONT flag, so it gets the splash drawable.
        window.setBackgroundDrawable(
            if (convertedToTranslucent && (isReturning || isBroughtToFront)) {
                ColorDrawable(Color.TRANSPARENT)
            } else {
                getDrawableCompat(R.drawable.android_custom_splash_drawable_pairing)
            }
        )
        // Keeps only StateSignal and turns each into its RequestConfig. Errors go to
        // logErrorFunctions. repeatWhen resubscribes after completion, and onBackpressureLatest
        // keeps just the newest pending config. The subscription is disposed with the lifecycle.
        // The request code uses the same formula that onActivityResult matches against.
        viewModel
            .signals()
            .filter { it is RootViewModel.StateSignal }
            .map { it as RootViewModel.StateSignal }
            .filterActivityStable()
            // Transform Signal to RequestConfig
            .map { it.state }
            .map { checkNotNull(requestConfigs[it]) }
            // Route Signal
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(dialogErrorFunctions.onError, onNext = { config ->
                val requestEnum = config.requestEnum
                activity.requestActivityForResult(
                    config.intent(this),
                    requestEnum.assignedCode() ?: (requestEnum.ordinal + requestEnum.codeStartWith)
                ).asTransition(config.transition)
            })
        // Same pipeline for SchemeSignal, except that the IntentComposer is handed to
        // startIntentActivities instead of a config lookup.
        viewModel
            .signals()
            .filter { it is RootViewModel.SchemeSignal }
            .map { it as RootViewModel.SchemeSignal }
            .filterActivityStable()
            // Transform Signal to Intent
            .map { it.intentComposer }
            // Route Signal
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(dialogErrorFunctions.onError, onNext = { startIntentActivities(it) })
        /**
         * ORIGINAL 액세스에 의한 이동 (RootActivity가 새로 생성된 경우, 처음 viewModel에서 시그널을 받는 뷰)
         */
        if (savedInstanceState == null) {
            // Only a fresh creation starts routing here, without cache. On recreation
            // savedInstanceState is non-null, so no new routing is started.
            viewModel.moveToNext(useCache = false, intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finds the RequestCode whose computed code equals requestCode. An unmatched code throws
        // NotImplementedError.
        val requestEnum = RequestCode.values().asSequence().firstOrNull { candidate ->
            if (DebugFlags.DEBUG) {
                val duplications = RequestCode.values().asSequence()
                    .map { it.assignedCode() ?: (it.ordinal + it.codeStartWith) }
                    .getDuplications()
                require(duplications.isEmpty()) { "duplicated values for ${RequestCode::class}: $duplications" }
            }
            requestCode == (candidate.assignedCode() ?: (candidate.ordinal + candidate.codeStartWith))
        } ?: throw NotImplementedError()
        when (requestEnum) {
            // Leaving the hold screen always finishes the root, whatever the result.
            RequestCode.HOLD -> {
                finish()
            }
            // Any result other than RESULT_OK finishes the root. RESULT_OK asks the view model for
            // the next state with cache.
            RequestCode.VERSION_MIGRATION, RequestCode.WELCOME -> {
                if (resultCode != Activity.RESULT_OK) {
                    finish()
                } else {
                    viewModel.moveToNext(useCache = true, intent)
                }
            }
            RequestCode.MAIN -> {
                // Only RESULT_CANCELED finishes. Any other result just shows a debug toast, and
                // the root stays open.
                when (resultCode) {
                    MainActivity.ResultCodes.RESULT_CANCELED -> finish()
                    else -> "루트가 메인으로부터 약속되지 않은 리턴을 받음.".toastDebug().exhaust
                }
            }
            // Handled like migration and welcome: finish unless RESULT_OK, otherwise route onward
            // with cache.
            RequestCode.TERMS_AGREEMENT -> {
                if (resultCode != Activity.RESULT_OK) {
                    finish()
                } else {
                    viewModel.moveToNext(useCache = true, intent)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent, so later moveToNext calls from onActivityResult read it instead
        // of the launch intent.
        setIntent(intent)
        overrideReplacementTransition()
        window.setBackgroundDrawable(
            if (isTaskRoot.not()) ColorDrawable(Color.TRANSPARENT)
            else getDrawableCompat(R.drawable.android_custom_splash_drawable_pairing)
        )
        // useCache = true so the new intent is routed again even though launch already happened once.
        viewModel.moveToNext(useCache = true, intent)
    }

    /**
     * The when is exhaustive, so a new Transition value needs its own branch here.
     */
    fun BaseActivity.OpeningTransitions.asTransition(transition: Transition) = when (transition) {
        Transition.PAGING -> asPaging()
        Transition.SCENE -> asScene()
        Transition.REPLACEMENT -> asReplacement()
    }

    /**
     * An empty intent list falls back to normal routing with cache and starts nothing.
     */
    fun startIntentActivities(intentComposer: IntentComposer) {
        val intents = intentComposer.createIntents(context)
        val requestCode = intentComposer.requestForResult()
        if (intents.isEmpty()) {
            viewModel.moveToNext(useCache = true)
            return
        }
        // The leading MainActivity intent is skipped when MainActivity is already in the stack
        val filtered = intents.filterIndexed { index, intent ->
            val skip = index == 0 && intents.size > 1 &&
                activityController.isMainActivityInStack() &&
                intent.component?.className == MainActivity::class.qualifiedName
            !skip
        }
        if (filtered.isEmpty()) return
        // With a request code, the first intent is started for a result and the rest are started
        // together. Without one, all intents start and the root finishes.
        if (requestCode != null) {
            activity.requestActivityForResult(filtered[0], requestCode)
            filtered.drop(1).takeIf { it.isNotEmpty() }?.let {
                activity.requestActivities(it.toTypedArray())
            }
        } else {
            activity.requestActivities(filtered.toTypedArray())
            activity.finish()
        }
        // Applied after either branch, but not on the early returns above.
        overrideSceneOpeningTransition()
    }
}
