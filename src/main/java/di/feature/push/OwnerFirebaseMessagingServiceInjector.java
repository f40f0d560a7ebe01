/*
 * Fills the two injectable fields of OwnerFirebaseMessagingService: a push token controller and a
 * push notifier. Both values are resolved eagerly inside injectMembers, the push controller first,
 * and assigned through the static setters. Unlike the screen injectors, nothing here goes through
 * a base-class injector or a Lazy.
 */
package di.feature.push;

import kr.mellevo.pairing.owner.feature.push.OwnerFirebaseMessagingService;

import app.chat.connection.PushNotifier;
import app.chat.connection.PushTokenController;

@SuppressWarnings("unused" )
public final class OwnerFirebaseMessagingServiceInjector implements dagger.MembersInjector<OwnerFirebaseMessagingService> {

    public final javax.inject.Provider<PushTokenController> pushController;

    public final javax.inject.Provider<PushNotifier> notificationController;

    /**
     * Stores the providers without calling them; resolution waits for injectMembers.
     */
    public OwnerFirebaseMessagingServiceInjector(javax.inject.Provider<PushTokenController> pushController, javax.inject.Provider<PushNotifier> notificationController) {
        this.pushController = pushController;

        this.notificationController = notificationController;
    }

    /**
     * If the push controller provider throws, the notifier is never resolved and its field stays
     * null.
     */
    @Override
    public void injectMembers(OwnerFirebaseMessagingService instance) {
        injectPushController(instance, pushController.get());
        injectNotificationController(instance, notificationController.get());
    }

    public static dagger.MembersInjector<OwnerFirebaseMessagingService> create(javax.inject.Provider<PushTokenController> pushController, javax.inject.Provider<PushNotifier> notificationController) {
        return new OwnerFirebaseMessagingServiceInjector(pushController, notificationController);
    }

    /**
     * Assigns without a null check; the service fields must remain accessible from this package.
     */
    public static void injectNotificationController(OwnerFirebaseMessagingService instance, PushNotifier notificationController) {
            instance.notificationController = notificationController;
    }

    public static void injectPushController(OwnerFirebaseMessagingService instance, PushTokenController pushController) {
            instance.pushController = pushController;
    }
}
