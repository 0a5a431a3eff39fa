/*
 * Routes each server message from the socket stream into the matching live data of the game view
 * model. Initialize and Update messages fill in configuration, participants and state and start a
 * player info lookup. Results publishes the votes and ends the socket subscription. Error and
 * Abort publish their reason as an error, and any other message type goes to the generic message
 * stream. Every write uses setValue, so this must run on the main thread, which the view model's
 * observeOn(mainThread) provides.
 */
package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.models.ServerMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class GameMessageConsumer<T> implements Consumer<ServerMessage> {
   final GameViewModel viewModel;

   GameMessageConsumer(GameViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(ServerMessage it) {
      Timber.d(it.toString());
      if(it instanceof ServerMessage.Initialize) {
         GameViewModel.getGameConfigSource(this.viewModel).setValue(((ServerMessage.Initialize)it).getData().getGameConfiguration());
         GameViewModel.getVideoConfigSource(this.viewModel).setValue(((ServerMessage.Initialize)it).getData().getVideoConfiguration());
         // Initialize reads participants without a null check, unlike the Update branch below.
         GameViewModel.getParticipantsSource(this.viewModel).setValue(((ServerMessage.Initialize)it).getData().getParticipants());
         GameViewModel.launchPlayersUpdate(this.viewModel, ((ServerMessage.Initialize)it).getData().getParticipants().getPlayers());
         // State is set last; setValue notifies active observers synchronously, so observers
         // reacting to the new state already see the configuration and participants set above.
         GameViewModel.getStateSource(this.viewModel).setValue(((ServerMessage.Initialize)it).getData().getGameState());
      } else if(it instanceof ServerMessage.Update) {
         GameViewModel.getParticipantsSource(this.viewModel).setValue(((ServerMessage.Update)it).getData().getParticipants());
         ServerMessage.Update.Data.Participants participants = ((ServerMessage.Update)it).getData().getParticipants();
         // An Update may carry no participants. The participants stream is then set to null, which
         // its observers skip, and the player lookup receives a null list.
         GameViewModel.launchPlayersUpdate(this.viewModel, participants != null?participants.getPlayers():null);
         GameViewModel.getStateSource(this.viewModel).setValue(((ServerMessage.Update)it).getData().getGameState());
      } else if(it instanceof ServerMessage.Results) {
         GameViewModel.getVotesSource(this.viewModel).setValue(((ServerMessage.Results)it).getData().getVotes());
         Disposable subscription = GameViewModel.getSubscription(this.viewModel);
         if(subscription != null) {
            // Disposing here stops any further server messages from reaching this consumer once
            // results have arrived.
            subscription.dispose();
         }
      } else if(it instanceof ServerMessage.Error) {
         GameViewModel.getErrorSource(this.viewModel).setValue(((ServerMessage.Error)it).getData().getReason());
      } else if(it instanceof ServerMessage.Abort) {
         GameViewModel.getErrorSource(this.viewModel).setValue(((ServerMessage.Abort)it).getData().getReason());
      } else {
         GameViewModel.getMessageSource(this.viewModel).setValue(it);
      }
   }
}
