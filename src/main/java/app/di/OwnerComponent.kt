package app.di

import app.pairing.chat.di.ChatListComponent
import app.chat.list.ChatListModule
import app.chatroom.rx.ChatRoomComponent
import app.chat.room.ChatRoomModule
import app.config.DeveloperConfigHolder
import app.developer.endpoint.factory.EndpointViewModelComponent
import app.image.endpoint.ViewModelModule
import app.fullscreen.factory.FullScreenImageComponent
import app.image.fullscreen.PermissionModule
import di.feature.main.MainComponent
import app.main.MainFunctionsModule
import app.migration.heavy.HeavyMigrationComponent
import app.migration.HeavyMigrationModule
import app.di.factory.DatePickerComponent
import app.picker.DatePickerModule
import app.di.factory.TimePickerComponent
import app.picker.TimePickerModule
import app.request.inject.RequestComponent
import app.request.ui.RequestModule
import hold.di.HoldComponent
import hold.di.HoldFunctionsModule
import app.revenue.inject.RevenueComponent
import app.revenue.inject.RevenueModule
import root.di.RootComponent
import root.di.RootFunctionsModule
import app.signin.ErrorHandlingModule
import app.signin.di.SignInParentComponent
import app.terms.ErrorModule
import app.pairing.terms.ui.TermsComponent
import app.webview.ui.ViewComponent
import app.view.ViewModule
import app.feature.webview.WebViewComponent
import app.webview.ui.WebViewErrorFunctionsModule
import kr.mellevo.pairing.owner.OwnerApplication
import kr.mellevo.pairing.owner.feature.push.OwnerFirebaseMessagingService

/**
 * Owner Graph object
 */
interface OwnerComponent {

    /**
     * Each inject call takes an instance that already exists, such as the application or the
     * messaging service, rather than one the graph builds itself.
     */
    fun inject(target: DeveloperConfigHolder)
    fun inject(target: OwnerFirebaseMessagingService)
    fun inject(target: OwnerApplication)

    // Other Components
    fun plus(module: RootFunctionsModule): RootComponent
    /**
     * Each plus takes the module its child component needs and returns that child. Overloads are
     * told apart only by parameter type, so each module type can appear in just one plus here.
     */
    fun plus(module: ChatRoomModule): ChatRoomComponent
    fun plus(module: HeavyMigrationModule): HeavyMigrationComponent
    fun plus(module: RequestModule): RequestComponent
    fun plus(module: RevenueModule): RevenueComponent
    fun plus(module: HoldFunctionsModule): HoldComponent
    fun plus(module: ChatListModule): ChatListComponent
    fun plus(module: ErrorHandlingModule): SignInParentComponent
    fun plus(module: PermissionModule): FullScreenImageComponent
    fun plus(module: ErrorModule): TermsComponent
    fun plus(module: ViewModelModule): EndpointViewModelComponent
    fun plus(module: DatePickerModule): DatePickerComponent
    fun plus(module: ViewModule): ViewComponent
    fun plus(module: WebViewErrorFunctionsModule): WebViewComponent
    fun plus(module: TimePickerModule): TimePickerComponent
    fun plus(module: MainFunctionsModule): MainComponent
}
