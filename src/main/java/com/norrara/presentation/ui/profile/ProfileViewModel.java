/*
 * Drives a user profile screen: it holds interactors for loading, reporting and blocking a profile
 * and for logging out, plus the UserManager, and publishes results through LiveData. Each action
 * method launches a coroutine in the base view model's scope, handing this view model to a
 * coroutine object, and returns the Job so callers can cancel it or wait on it. Loading and
 * blocked state are plain MutableLiveData, while user, report, message and close results use
 * SingleLiveEvent objects. isCurrentUser compares an id against the UserManager's current user
 * without any coroutine.
 */
package com.norrara.presentation.ui.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrara.interactors.BlockUserInteractor;
import com.norrara.interactors.GetUserProfileInteractor;
import com.norrara.interactors.LogoutInteractor;
import com.norrara.interactors.ReportUserProfileInteractor;
import com.norrara.storage.UserManager;
import com.norrara.models.User;
import com.norrara.presentation.base.BaseViewModel;
import com.norrara.presentation.audio.SingleLiveEvent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Package-private LiveData and SingleLiveEvent fields are written by the coroutines, while observers only
 * see read-only LiveData getters.
 */
public final class ProfileViewModel extends BaseViewModel {
    final GetUserProfileInteractor getUserProfileInteractor;
    final ReportUserProfileInteractor reportUserProfileInteractor;
    final UserManager userManager;
    final BlockUserInteractor blockUserInteractor;
    final LogoutInteractor logoutInteractor;
    final MutableLiveData<Boolean> loadingData;
    /**
     * blockedData and the three events below it are not final, so the getters return whatever
     * object the field holds at the moment they are called.
     */
    MutableLiveData<Boolean> blockedData;
    SingleLiveEvent<User> userEvent;
    SingleLiveEvent<Boolean> reportedEvent;
    SingleLiveEvent<String> messageEvent;
    final SingleLiveEvent<Boolean> closeEvent;
    
    public ProfileViewModel(GetUserProfileInteractor getUserProfileInteractor, ReportUserProfileInteractor reportUserProfileInteractor,
            UserManager userManager, BlockUserInteractor blockUserInteractor, LogoutInteractor logoutInteractor) {
        super();
        this.getUserProfileInteractor = getUserProfileInteractor;
        this.reportUserProfileInteractor = reportUserProfileInteractor;
        this.userManager = userManager;
        this.blockUserInteractor = blockUserInteractor;
        this.logoutInteractor = logoutInteractor;
        // All six outputs are created up front, so the getters return non-null objects right after
        // construction.
        loadingData = new MutableLiveData<>();
        blockedData = new MutableLiveData<>();
        userEvent = new SingleLiveEvent<>(null, 1, null);
        reportedEvent = new SingleLiveEvent<>(null, 1, null);
        messageEvent = new SingleLiveEvent<>(null, 1, null);
        closeEvent = new SingleLiveEvent<>(null, 1, null);
    }

    /**
     * The static access methods return the package-private fields.
     */
    public static final BlockUserInteractor accessBlockUserInteractor(ProfileViewModel viewModel) {
        return viewModel.blockUserInteractor;
    }

    public static final GetUserProfileInteractor accessGetUserProfileInteractor(ProfileViewModel viewModel) {
        return viewModel.getUserProfileInteractor;
    }

    public static final LogoutInteractor accessLogoutInteractor(ProfileViewModel viewModel) {
        return viewModel.logoutInteractor;
    }

    public static final ReportUserProfileInteractor accessReportUserProfileInteractor(ProfileViewModel viewModel) {
        return viewModel.reportUserProfileInteractor;
    }

    public static final UserManager accessUserManager(ProfileViewModel viewModel) {
        return viewModel.userManager;
    }

    public static final SingleLiveEvent accessMessageEvent(ProfileViewModel viewModel) {
        return viewModel.messageEvent;
    }

    public static final MutableLiveData accessBlockedData(ProfileViewModel viewModel) {
        return viewModel.blockedData;
    }

    public static final MutableLiveData accessLoadingData(ProfileViewModel viewModel) {
        return viewModel.loadingData;
    }

    public static final SingleLiveEvent accessUserEvent(ProfileViewModel viewModel) {
        return viewModel.userEvent;
    }

    public static final SingleLiveEvent accessCloseEvent(ProfileViewModel viewModel) {
        return viewModel.closeEvent;
    }

    public static final SingleLiveEvent accessReportedEvent(ProfileViewModel viewModel) {
        return viewModel.reportedEvent;
    }
    
    /**
     * Runs the profile load for userId as a ProfileLoadCoroutine; the returned Job lets the caller
     * cancel it or wait for it.
     */
    public final Job loadUserProfile(int userId) {
        // The default coroutine context and start mode run the job in the view model scope, so it
        // is cancelled when that scope is cleared.
        return BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileLoadCoroutine(this, userId).invoke(continuation));
    }
    
    /**
     * Returns true only when UserManager has a current user whose id is non-null and equals
     * userId; for example, a current id of 7 gives true for 7 and false for 8, and no current user
     * gives false.
     */
    public final boolean isCurrentUser(int userId) {
        User user = userManager.getCurrentUser();
        Integer id;
        if (user != null) {
            id = user.getId();
        } else {
            id = null;
        }
        // Unboxing happens only after the null check, so a missing id cannot throw here.
        return id != null && userId == id.intValue();
    }
    
    /**
     * Each getter returns its field typed as LiveData, so callers holding only the getter result
     * cannot post new values without a cast.
     */
    public final LiveData<String> getMessage() {
        return messageEvent;
    }
    
    public final LiveData<Boolean> getLoading() {
        return loadingData;
    }
    
    public final LiveData<User> getUser() {
        return userEvent;
    }
    
    public final LiveData<Boolean> getClose() {
        return closeEvent;
    }
    
    public final LiveData<Boolean> getReported() {
        return reportedEvent;
    }
    
    public final LiveData<Boolean> getBlocked() {
        return blockedData;
    }
    
    /**
     * Starts logout as a LogOutCoroutine in the same scope as the other actions.
     */
    public final Job logout() {
        return BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LogOutCoroutine(this).invoke(continuation));
    }
    
    /**
     * userId is an Integer and is passed on unchecked, so a null id reaches ReportUserCoroutine as
     * null; reason and comment are passed through unchanged too.
     */
    public final Job reportUser(Integer userId, String reason, String comment) {
        return BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportUserCoroutine(this, userId, reason, comment).invoke(continuation));
    }

    /**
     * Like reportUser, passes a possibly null userId straight into BlockUserCoroutine.
     */
    public final Job blockUser(Integer userId) {
        return BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BlockUserCoroutine(this, userId).invoke(continuation));
    }
}
