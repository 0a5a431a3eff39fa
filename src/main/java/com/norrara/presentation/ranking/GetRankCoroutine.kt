/*
 * Loads one ranking page for a RankingViewModel. It sets the view model's page as the interactor
 * input, runs the interactor off the main thread, and writes the users or the error message into
 * the view model's LiveData. The loading flag goes on first and off in both branches.
 */
package com.norrara.presentation.ranking

import com.norrara.domain.coroutines.withIoContext
import com.norrara.interactors.GetRankingInteractor
import com.norrara.interactors.result.InteractorResult

class GetRankCoroutine(private val viewModel: RankingViewModel) {

    suspend operator fun invoke() {
        RankingViewModel.accessLoadingLiveData(viewModel).value = true
        RankingViewModel.accessRankingInteractor(viewModel).input = GetRankingInteractor.Input(RankingViewModel.accessPage(viewModel))
        when (val result = withIoContext { RankingViewModel.accessRankingInteractor(viewModel).invoke() }) {
            is InteractorResult.Success -> {
                RankingViewModel.accessLoadingLiveData(viewModel).value = false
                RankingViewModel.accessUsersLiveData(viewModel).value = result.data
                // An empty page still reaches the users LiveData as an empty list, and it also
                // sets the loading-more flag through accessSetLoadingMore.
                if (result.data.isEmpty()) RankingViewModel.accessSetLoadingMore(viewModel, true)
            }
            is InteractorResult.Error ->  {
                RankingViewModel.accessLoadingLiveData(viewModel).value = false
                RankingViewModel.accessErrorLiveData(viewModel).value = result.exception.message
            }
        }
    }
}
