/*
 * Fills the injectable fields of a RequestFragment from six providers that are held from
 * construction onward. Callers obtain an injector through create and then call injectMembers once
 * per fragment. Each call pulls a fresh value from every provider, so scoping is decided by
 * whoever built those providers. The view model factory, bundle extras and context go through
 * BaseFragmentInjector, which owns the superclass fields. The two error handlers and the view
 * model are set through the static setters below.
 */
package app.request.inject;

import android.content.Context;

import kr.mellevo.pairing.owner.feature.request.RequestViewModel;

/**
 * {@link RequestFragment} 의 멤버를 주입하기 위해 사용됩니다.
 */
@SuppressWarnings("unused" )
public final class RequestActivityInjector implements dagger.MembersInjector<RequestFragment> {

    /**
     * Providers are only stored here; their get() runs inside injectMembers and nowhere else in
     * this class.
     */
    public final javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelProviderFactory;

    public final javax.inject.Provider<app.bundle.BundleExtras> intentExtractor;

    public final javax.inject.Provider<Context> appContext;

    public final javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctions;

    public final javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions;

    public final javax.inject.Provider<RequestViewModel> viewModel;

    public RequestActivityInjector(javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelProviderFactory, javax.inject.Provider<app.bundle.BundleExtras> intentExtractor, javax.inject.Provider<Context> appContext, javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctions, javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions, javax.inject.Provider<RequestViewModel> viewModel) {
        this.viewModelProviderFactory = viewModelProviderFactory;

        this.intentExtractor = intentExtractor;

        this.appContext = appContext;

        this.logErrorFunctions = logErrorFunctions;

        this.dialogErrorFunctions = dialogErrorFunctions;

        this.viewModel = viewModel;
    }

    /**
     * Superclass fields are set before the fragment's own fields, in the fixed order below. If any
     * provider throws, injection stops and every field after it stays null.
     */
    @Override
    public void injectMembers(RequestFragment instance) {
        app.di.BaseFragmentInjector.injectViewModelProviderFactory(instance, viewModelProviderFactory.get());
        app.di.BaseFragmentInjector.injectIntentExtractor(instance, intentExtractor.get());
        app.di.BaseFragmentInjector.injectAppContext(instance, appContext.get());
        injectLogErrorFunctions(instance, logErrorFunctions.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctions.get());
        injectViewModel(instance, viewModel.get());
    }

    /**
     * Static entry point that returns a new injector on each call; nothing is cached between
     * calls.
     */
    public static dagger.MembersInjector<RequestFragment> create(javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelProviderFactory, javax.inject.Provider<app.bundle.BundleExtras> intentExtractor, javax.inject.Provider<Context> appContext, javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctions, javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions, javax.inject.Provider<RequestViewModel> viewModel) {
        return new RequestActivityInjector(viewModelProviderFactory, intentExtractor, appContext, logErrorFunctions, dialogErrorFunctions, viewModel);
    }

    /**
     * Assigns the field directly with no null check, so the target field must stay visible to this
     * package. The setter is public and static so other code can set this one field without
     * building an injector.
     */
    public static void injectDialogErrorFunctions(RequestFragment instance, app.chat.ui.ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(RequestFragment instance, app.chat.ui.DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectViewModel(RequestFragment instance, RequestViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
