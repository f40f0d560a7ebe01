/*
 * Declares the application-wide object graph as an interface. The inject methods fill dependencies
 * into objects that are created outside the graph. Each plus overload takes a module instance from
 * the caller and returns that feature's child component. The compiler picks an overload only by
 * the module's parameter type, so every module class listed must be distinct. The aliased imports
 * keep apart modules that share a simple name but live in different packages.
 */
package app.di

import app.pairing.chat.di.ChatListComponent
import app.pairing.chat.di.ErrorFunctionsModule as ChatListModule
import app.chatroom.rx.ChatRoomComponent
import app.chatroom.rx.ErrorFunctionsModule as ChatRoomModule
import app.config.AppConfig.DeveloperConfigHolder
import app.developer.endpoint.factory.EndpointViewModelComponent
import app.developer.endpoint.factory.ErrorModule as ViewModelModule
import app.fullscreen.factory.FullScreenImageComponent
import app.fullscreen.factory.ErrorHandlingModule as PermissionModule
import di.feature.main.MainComponent
import kr.mellevo.pairing.owner.feature.main.ErrorHandlingModule as MainFunctionsModule
import app.migration.heavy.HeavyMigrationComponent
import app.migration.heavy.ErrorFunctionsModule as HeavyMigrationModule
import app.di.factory.DatePickerComponent
import app.di.factory.ErrorFunctionsModule as DatePickerModule
import app.di.factory.TimePickerComponent
import app.di.factory.ErrorFunctionsProvider as TimePickerModule
import app.request.inject.RequestComponent
import app.request.inject.ErrorModule as RequestModule
import hold.di.HoldComponent
import hold.di.HoldFunctionsModule
import app.revenue.inject.RevenueComponent
import app.revenue.inject.ErrorModule as RevenueModule
import root.di.RootComponent
import root.di.RootFunctionsModule
import app.signin.di.ErrorHandlingModule
import app.signin.di.SignInParentComponent
import app.pairing.terms.ui.ErrorModule
import app.pairing.terms.ui.TermsComponent
import app.webview.ui.ViewComponent
import app.webview.ui.ErrorFunctionsModule as ViewModule
import app.feature.webview.WebViewComponent
import app.feature.webview.ErrorFunctionsModule as WebViewErrorFunctionsModule
import kr.mellevo.pairing.owner.OwnerApplication
import kr.mellevo.pairing.owner.feature.push.OwnerFirebaseMessagingService

/**
 * Owner Graph object
 */
interface OwnerComponent {

    /**
     * Member injection is needed for objects the graph does not construct. The Android platform
     * creates the application and the messaging service, so their fields can only be filled after
     * creation, through these calls.
     */
    fun inject(target: DeveloperConfigHolder)
    fun inject(target: OwnerFirebaseMessagingService)
    fun inject(target: OwnerApplication)

    // Other Components
    fun plus(module: RootFunctionsModule): RootComponent
    /**
     * The caller builds the module and passes it in, which is how per-caller values reach the
     * child component.
     */
    fun plus(module: ChatRoomModule): ChatRoomComponent
    fun plus(module: HeavyMigrationModule): HeavyMigrationComponent
    fun plus(module: RequestModule): RequestComponent
    fun plus(module: RevenueModule): RevenueComponent
    fun plus(module: HoldFunctionsModule): HoldComponent
    fun plus(module: ChatListModule): ChatListComponent
    /**
     * This unaliased ErrorHandlingModule is the sign-in package's class. Any other
     * ErrorHandlingModule must be aliased, as the full-screen and main ones are.
     */
    fun plus(module: ErrorHandlingModule): SignInParentComponent
    /**
     * PermissionModule is an alias for the full-screen image package's ErrorHandlingModule.
     */
    fun plus(module: PermissionModule): FullScreenImageComponent
    fun plus(module: ErrorModule): TermsComponent
    fun plus(module: ViewModelModule): EndpointViewModelComponent
    fun plus(module: DatePickerModule): DatePickerComponent
    fun plus(module: ViewModule): ViewComponent
    fun plus(module: WebViewErrorFunctionsModule): WebViewComponent
    /**
     * TimePickerModule aliases ErrorFunctionsProvider, a different class from the date picker's
     * module, so the two picker overloads do not collide.
     */
    fun plus(module: TimePickerModule): TimePickerComponent
    /**
     * MainFunctionsModule comes from a different package than MainComponent.
     */
    fun plus(module: MainFunctionsModule): MainComponent
}
