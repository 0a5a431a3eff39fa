package com.norrara.presentation.ranking

import com.norrara.coroutines.withIoContext
import com.norrara.interactors.GetRankingInteractor
import com.norrara.interactors.result.InteractorResult

class GetRankCoroutine(private val viewModel: UserViewModel) {

    suspend operator fun invoke() {
        viewModel.loadingLiveData.value = true
        // The interactor reads viewModel.page when invoked, so the input is built immediately
        // before the call.
        viewModel.rankingInteractor.input = GetRankingInteractor.Input(viewModel.page)
        when (val result = withIoContext { viewModel.rankingInteractor.invoke() }) {
            is InteractorResult.Success -> {
                viewModel.loadingLiveData.value = false
                viewModel.usersLiveData.value = result.data
                // An empty page sets isLoadingMore; nothing here ever clears it.
                if (result.data.isEmpty()) viewModel.isLoadingMore = true
            }
            is InteractorResult.Error ->  {
                viewModel.loadingLiveData.value = false
                viewModel.errorLiveData.value = result.exception.message
            }
        }
    }
}
