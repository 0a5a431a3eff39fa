/*
 * Backs the ranking screen by holding paged ranking state and exposing loading, user-list and
 * error streams to observers. Construction sets the page to 1 and immediately launches the first
 * fetch in the base scope. loadNextPage advances the page and launches another fetch unless one is
 * already running. The fetch is a coroutine built from this instance. The static access methods
 * expose the interactor, the page and the three holders, and set the loading-more flag, for code
 * that holds only an instance reference.
 */
package com.norrara.presentation.ranking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrara.interactors.GetRankingInteractor;
import com.norrara.models.User;
import com.norrara.presentation.audio.SingleLiveEvent;
import com.norrara.presentation.base.BaseViewModel;
import com.norrara.storage.UserManager;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class RankingViewModel extends BaseViewModel {
    /**
     * Set only through accessSetLoadingMore. Together with the loading LiveData it decides whether
     * loadNextPage may start another fetch.
     */
    private boolean isLoadingMore;
    private final GetRankingInteractor rankingInteractor;
    private final UserManager userManager;
    private MutableLiveData<Boolean> loadingLiveData;
    private SingleLiveEvent<List<User>> usersLiveData;
    private SingleLiveEvent<String> errorLiveData;
    /**
     * One-based page counter: the constructor sets it to 1 and only loadNextPage changes it,
     * always by adding one.
     */
    private int page;

    public RankingViewModel(GetRankingInteractor rankingInteractor, UserManager userManager) {
        super();
        this.rankingInteractor = rankingInteractor;
        this.userManager = userManager;
        loadingLiveData = new MutableLiveData<>();
        usersLiveData = new SingleLiveEvent<>(null, 1, null);
        errorLiveData = new SingleLiveEvent<>(null, 1, null);
        page = 1;
        // Runs last so that every field is assigned before the coroutine, which receives this
        // instance, can read them.
        fetchRankings();
    }

    public static final GetRankingInteractor accessRankingInteractor(RankingViewModel viewModel) {
        return viewModel.rankingInteractor;
    }

    public static final int accessPage(RankingViewModel viewModel) {
        return viewModel.page;
    }

    public static final SingleLiveEvent<String> accessErrorLiveData(RankingViewModel viewModel) {
        return viewModel.errorLiveData;
    }

    public static final MutableLiveData<Boolean> accessLoadingLiveData(RankingViewModel viewModel) {
        return viewModel.loadingLiveData;
    }

    public static final SingleLiveEvent<List<User>> accessUsersLiveData(RankingViewModel viewModel) {
        return viewModel.usersLiveData;
    }

    public static final void accessSetLoadingMore(RankingViewModel viewModel, boolean isLoadingMore) {
        viewModel.isLoadingMore = isLoadingMore;
    }

    private Job fetchRankings() {
        // Launched in the base view model's scope with default start, so it is scheduled at once;
        // both callers ignore the returned Job.
        return BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GetRankCoroutine(this).invoke(continuation));
    }

    public final void loadNextPage() {
        Boolean loading = getLoadingState().getValue();
        // Returns early while a fetch is shown as loading or a load-more is flagged, so repeated
        // calls during a request do not move the page past the one being fetched.
        if (loading || isLoadingMore)
            return;

        // Incremented before launching, so after the initial page 1 the next fetch asks for page
        // 2.
        page += 1;
        fetchRankings();
    }

    /**
     * Typed as plain LiveData so callers can observe it but cannot post through this reference.
     */
    public final LiveData<List<User>> getUsers() {
        return usersLiveData;
    }

    public final LiveData<Boolean> getLoadingState() {
        return loadingLiveData;
    }

    public final LiveData<String> getError() {
        return errorLiveData;
    }

    /**
     * Read from UserManager on every call rather than kept in the view model.
     */
    public final User getCurrentUser() {
        return userManager.getUser();
    }
}
