/*
 * Holds the state of one game screen and talks to the game socket. Server messages are received on
 * an IO thread, moved to the main thread and sorted by a message consumer into private mutable
 * live data, which fragments read through read-only views. Client actions (vote, pass, report,
 * block) are sent straight out through the same socket. Other classes in the package reach the
 * mutable sources, socket and subscription through the static accessors at the end. Clearing the
 * model disconnects the socket and disposes the subscription.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrara.api.ChatSocket;
import com.norrara.interactors.GetUserProfileInteractor;
import com.norrara.models.ClientMessage;
import com.norrara.models.GameStateEnum;
import com.norrara.models.Role;
import com.norrara.models.ServerMessage;
import com.norrara.models.User;
import com.norrara.presentation.audio.SingleLiveEvent;
import com.norrara.presentation.base.BaseViewModel;
import com.norrara.storage.UserManager;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class GameViewModel extends BaseViewModel {
   /**
    * Catch-all stream for server messages the consumer does not handle itself, such as rounds.
    */
   private final MutableLiveData<ServerMessage> messages;
   private final MutableLiveData<ServerMessage.Initialize.Data.GameConfiguration> gameConfigSource;
   private final MutableLiveData<ServerMessage.Initialize.Data.VideoConfiguration> videoConfigSource;
   private final MutableLiveData<ServerMessage.Update.Data.Participants> participantsSource;
   private final MutableLiveData<List<ServerMessage.Results.Data.PlayerVotes>> votesSource;
   /**
    * Receives the reasons from Error and Abort messages and the texts posted by the socket
    * coroutine's error callback.
    */
   private final SingleLiveEvent<String> errorSource;
   private final MutableLiveData<GameStateEnum> gameStateSource;
   private final MutableLiveData<List<User>> usersSource;
   /**
    * Each LiveData field below is the same object as its matching source, typed read-only so
    * outside callers cannot set values.
    */
   private final LiveData<ServerMessage> messagesLive;
   private final LiveData<ServerMessage.Initialize.Data.GameConfiguration> gameConfigLive;
   private final LiveData<ServerMessage.Initialize.Data.VideoConfiguration> videoConfigLive;
   private final LiveData<ServerMessage.Update.Data.Participants> participantsLive;
   /**
    * Unlike the others, this is exposed as MutableLiveData, so callers of getUsers can also write
    * to it; it is the same object as usersSource.
    */
   private final MutableLiveData<List<User>> usersLive;
   private final LiveData<List<ServerMessage.Results.Data.PlayerVotes>> votesLive;
   private final LiveData<String> errorLive;
   private final LiveData<GameStateEnum> gameStateLive;
   /**
    * Set by subscribeToServer and null until then; the message consumer reads it to stop listening
    * once results arrive.
    */
   private Disposable subscription;
   private final ChatSocket repository;
   private final UserManager userManager;
   private final GetUserProfileInteractor profileInteractor;

   public final LiveData<ServerMessage.Initialize.Data.GameConfiguration> getGameConfig() {
      return this.gameConfigLive;
   }

   public final LiveData<ServerMessage.Initialize.Data.VideoConfiguration> getVideoConfig() {
      return this.videoConfigLive;
   }

   public final LiveData<ServerMessage.Update.Data.Participants> getParticipants() {
      return this.participantsLive;
   }

   public final MutableLiveData<List<User>> getUsers() {
      return this.usersLive;
   }

   public final LiveData<List<ServerMessage.Results.Data.PlayerVotes>> getVotes() {
      return this.votesLive;
   }

   public final LiveData<String> getErrors() {
      return this.errorLive;
   }

   public final LiveData<GameStateEnum> getGameState() {
      return this.gameStateLive;
   }

   public final LiveData<ServerMessage> getMessages() {
      return this.messagesLive;
   }

   /**
    * Returns null when no user is stored.
    */
   public final Integer getLocalUserId() {
      User user = this.userManager.getUser();
      return user != null?user.getId():null;
   }

   /**
    * Compares ids by value, so two distinct Integer objects holding 5 match. With no stored user
    * and a null id, this returns true.
    */
   public final boolean isLocalUser(Integer userId) {
      User user = this.userManager.getUser();
      return Intrinsics.areEqual(user != null?user.getId():null, userId);
   }

   private final void subscribeToServer() {
      // subscribeOn(io) performs the socket subscription on an IO thread, and
      // observeOn(mainThread) delivers messages on the main thread, as the consumer's setValue
      // calls require. A stream error only reaches the logger, and no further messages arrive
      // after it.
      this.subscription = this.repository.messages().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new GameMessageConsumer(this), ErrorLogger.INSTANCE);
   }

   public final void sendVote(Integer userId) {
      // A null id is ignored and no vote is sent.
      if(userId != null) {
         ClientMessage.Vote vote = new ClientMessage.Vote(new ClientMessage.Vote.Data(userId));
         Timber.d(vote.toString());
         this.repository.send(vote);
      }

   }

   public final void sendPass() {
      this.repository.send(new ClientMessage.Pass());
   }

   /**
    * Starts a coroutine in the view model's scope that runs the socket start logic for the given
    * role; the returned job can be cancelled or joined.
    */
   public final Job launchRole(Role role) {
      Intrinsics.checkParameterIsNotNull(role, "role");
      // context and start are passed at their default values
      return BuildersKt.launch(this.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
         new StartSocketCoroutine(this, role).run();
         return Unit.INSTANCE;
      });
   }

   /**
    * Runs once for each Initialize or Update message; userIds may be null when an update carries
    * no participants.
    */
   private final Job startPlayerUpdate(List<Integer> userIds) {
      return BuildersKt.launch(this.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GetPlayersInfoCoroutine(this, userIds).run(continuation));
   }

   public final void sendReport(String reason, int userId, String comment) {
      Intrinsics.checkParameterIsNotNull(reason, "reason");
      // The report data takes reason, comment, then user id, an order different from this method's
      // parameters; comment is not null-checked here.
      this.repository.send(new ClientMessage.Report(new ClientMessage.Report.Data(reason, comment, userId)));
   }

   public final void sendBlock(int userId) {
      this.repository.send(new ClientMessage.Block(new ClientMessage.Block.Data(userId)));
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      // onCleared runs when the view model's owner is destroyed for good, so the game connection
      // ends with it.
      this.repository.disconnect();
      Disposable subscription = this.subscription;
      if(subscription != null) {
         subscription.dispose();
      }

   }

   public GameViewModel(ChatSocket gameRepository, UserManager userManager, GetUserProfileInteractor userProfileInteractor) {
      super();
      Intrinsics.checkParameterIsNotNull(gameRepository, "gameRepository");
      Intrinsics.checkParameterIsNotNull(userManager, "userManager");
      Intrinsics.checkParameterIsNotNull(userProfileInteractor, "userProfileInteractor");
      this.repository = gameRepository;
      this.userManager = userManager;
      this.profileInteractor = userProfileInteractor;
      // Every source starts empty, so observers receive nothing until the first server message
      // fills it.
      this.messages = new MutableLiveData();
      this.gameConfigSource = new MutableLiveData();
      this.videoConfigSource = new MutableLiveData();
      this.participantsSource = new MutableLiveData();
      this.votesSource = new MutableLiveData();
      // Error texts go into a SingleLiveEvent rather than a plain MutableLiveData like the other
      // sources.
      this.errorSource = new SingleLiveEvent<>(null, 1, null);
      this.gameStateSource = new MutableLiveData();
      this.usersSource = new MutableLiveData();
      this.messagesLive = this.messages;
      this.gameConfigLive = this.gameConfigSource;
      this.videoConfigLive = this.videoConfigSource;
      this.participantsLive = this.participantsSource;
      this.usersLive = this.usersSource;
      this.votesLive = this.votesSource;
      this.errorLive = this.errorSource;
      this.gameStateLive = this.gameStateSource;
      Timber.d("GameViewModelInit");
   }

   /**
    * These static accessors expose private state to other classes in this package, such as the
    * message consumer and the error callback.
    */
   public static final Disposable getSubscription(GameViewModel viewModel) {
      return viewModel.subscription;
   }

   public static final ChatSocket getRepository(GameViewModel viewModel) {
      return viewModel.repository;
   }

   public static final GetUserProfileInteractor getProfileInteractor(GameViewModel viewModel) {
      return viewModel.profileInteractor;
   }

   public static final SingleLiveEvent getErrorSource(GameViewModel viewModel) {
      return viewModel.errorSource;
   }

   public static final MutableLiveData getGameConfigSource(GameViewModel viewModel) {
      return viewModel.gameConfigSource;
   }

   public static final MutableLiveData getMessageSource(GameViewModel viewModel) {
      return viewModel.messages;
   }

   public static final MutableLiveData getStateSource(GameViewModel viewModel) {
      return viewModel.gameStateSource;
   }

   public static final MutableLiveData getParticipantsSource(GameViewModel viewModel) {
      return viewModel.participantsSource;
   }

   public static final MutableLiveData getUsersSource(GameViewModel viewModel) {
      return viewModel.usersSource;
   }

   public static final MutableLiveData getVideoConfigSource(GameViewModel viewModel) {
      return viewModel.videoConfigSource;
   }

   public static final MutableLiveData getVotesSource(GameViewModel viewModel) {
      return viewModel.votesSource;
   }

   /**
    * Entry point for other classes to start the server subscription.
    */
   public static final void subscribe(GameViewModel viewModel) {
      viewModel.subscribeToServer();
   }

   /**
    * Takes a raw List and passes it on as List<Integer>, so element types are not checked at
    * compile time.
    */
   public static final Job launchPlayersUpdate(GameViewModel viewModel, List userIds) {
      return viewModel.startPlayerUpdate(userIds);
   }
}
