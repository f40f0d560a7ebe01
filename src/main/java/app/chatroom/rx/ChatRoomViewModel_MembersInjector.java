/*
 * Fills the injectable fields of a ChatRoomViewModel from twelve providers that this injector
 * keeps for its whole life. injectMembers sets the intent extractor and application context
 * through app.viewmodel.inject.BaseActivityInjector. It then sets the view model's own serializer,
 * account preference, three error handlers and five chat-side collaborators through the static
 * inject methods. All values except the account preference are fetched with get() at injection
 * time, so each of those providers runs once per injectMembers call. The static methods can also
 * be called alone to replace a single field.
 */
package app.chatroom.rx;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.pref.AccountPref;
import app.chat.connection.ChatConnectionManager;
import app.chat.connection.ChatMessageSender;
import app.chat.connection.MessageSyncer;
import app.chat.connection.PushTokenController;
import app.chat.connection.ReservationRepository;
import app.viewmodel.inject.BaseActivityInjector;
import app.bundle.BundleExtras;
import app.serialization.Serializer;

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel;

public final class ChatRoomViewModel_MembersInjector implements MembersInjector<ChatRoomViewModel> {
  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Serializer> biSerializerProvider;

  /**
   * Never called during injection itself. It is wrapped in a Lazy, so AccountPref is first fetched
   * when the view model reads it.
   */
  public final Provider<AccountPref> accountPrefProvider;

  public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

  /**
   * Called once per injection to fill api2ErrorFunctions. Any Provider of ErrorHandler fits, such
   * as ChatRoomApi2ErrorFunctionsProvider in this package.
   */
  public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

  public final Provider<MessageSyncer> messagePrefControllerProvider;

  public final Provider<ReservationRepository> reservationControllerProvider;

  public final Provider<ChatConnectionManager> sendBirdControllerProvider;

  public final Provider<ChatMessageSender> messageControllerProvider;

  public final Provider<PushTokenController> pushControllerProvider;

  /**
   * Only stores the twelve providers. None of them is called until injectMembers.
   */
  public ChatRoomViewModel_MembersInjector(Provider<BundleExtras> intentExtractorProvider,
      Provider<Context> contextProvider, Provider<Serializer> biSerializerProvider,
      Provider<AccountPref> accountPrefProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<ErrorHandler> api2ErrorFunctionsProvider,
      Provider<MessageSyncer> messagePrefControllerProvider,
      Provider<ReservationRepository> reservationControllerProvider,
      Provider<ChatConnectionManager> sendBirdControllerProvider,
      Provider<ChatMessageSender> messageControllerProvider,
      Provider<PushTokenController> pushControllerProvider) {
    this.intentExtractorProvider = intentExtractorProvider;
    this.contextProvider = contextProvider;
    this.biSerializerProvider = biSerializerProvider;
    this.accountPrefProvider = accountPrefProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider;
    this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
    this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
    this.messagePrefControllerProvider = messagePrefControllerProvider;
    this.reservationControllerProvider = reservationControllerProvider;
    this.sendBirdControllerProvider = sendBirdControllerProvider;
    this.messageControllerProvider = messageControllerProvider;
    this.pushControllerProvider = pushControllerProvider;
  }

  /**
   * Passes every argument through unchanged, in constructor order.
   */
  public static MembersInjector<ChatRoomViewModel> create(
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> contextProvider,
      Provider<Serializer> biSerializerProvider, Provider<AccountPref> accountPrefProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<ErrorHandler> api2ErrorFunctionsProvider,
      Provider<MessageSyncer> messagePrefControllerProvider,
      Provider<ReservationRepository> reservationControllerProvider,
      Provider<ChatConnectionManager> sendBirdControllerProvider,
      Provider<ChatMessageSender> messageControllerProvider,
      Provider<PushTokenController> pushControllerProvider) {
    return new ChatRoomViewModel_MembersInjector(intentExtractorProvider, contextProvider, biSerializerProvider, accountPrefProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider, messagePrefControllerProvider, reservationControllerProvider, sendBirdControllerProvider, messageControllerProvider, pushControllerProvider);
  }

  /**
   * Stores the Lazy itself, not an AccountPref. When it is set from injectMembers the Lazy comes
   * from DoubleCheck, so repeated get() calls return the one AccountPref fetched first.
   */
  public static void injectAccountPref(ChatRoomViewModel instance,
      Lazy<AccountPref> accountPref) {
    instance.accountPref = accountPref;
  }

  public static void injectApi2ErrorFunctions(ChatRoomViewModel instance,
      ErrorHandler api2ErrorFunctions) {
    instance.api2ErrorFunctions = api2ErrorFunctions;
  }

  /**
   * Each static setter writes a field of ChatRoomViewModel directly. That class lives in another
   * package, so the fields must be public. None of the setters checks for null.
   */
  public static void injectBiSerializer(ChatRoomViewModel instance, Serializer biSerializer) {
    instance.biSerializer = biSerializer;
  }

  public static void injectDialogErrorFunctions(ChatRoomViewModel instance,
      ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(ChatRoomViewModel instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  public static void injectMessageController(ChatRoomViewModel instance,
      ChatMessageSender messageController) {
    instance.messageController = messageController;
  }

  public static void injectMessagePrefController(ChatRoomViewModel instance,
      MessageSyncer messagePrefController) {
    instance.messagePrefController = messagePrefController;
  }

  public static void injectPushController(ChatRoomViewModel instance,
      PushTokenController pushController) {
    instance.pushController = pushController;
  }

  public static void injectReservationController(ChatRoomViewModel instance,
      ReservationRepository reservationController) {
    instance.reservationController = reservationController;
  }

  public static void injectSendBirdController(ChatRoomViewModel instance,
      ChatConnectionManager sendBirdController) {
    instance.sendBirdController = sendBirdController;
  }

  @Override
  public void injectMembers(ChatRoomViewModel instance) {
    // The two base values are set before the view model's own fields. If any provider's get()
    // throws, every field after it stays unset on this instance.
    BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    BaseActivityInjector.injectAppContext(instance, contextProvider.get());
    injectBiSerializer(instance, biSerializerProvider.get());
    // A new Lazy is made per call. Across two injected view models accountPrefProvider may run
    // twice, but within one view model it runs at most once however often the Lazy is read.
    injectAccountPref(instance, DoubleCheck.lazy(accountPrefProvider));
    injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
    injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
    injectMessagePrefController(instance, messagePrefControllerProvider.get());
    injectReservationController(instance, reservationControllerProvider.get());
    injectSendBirdController(instance, sendBirdControllerProvider.get());
    injectMessageController(instance, messageControllerProvider.get());
    // Set last, so a failure in any earlier provider leaves pushController at its previous value.
    injectPushController(instance, pushControllerProvider.get());
  }
}
