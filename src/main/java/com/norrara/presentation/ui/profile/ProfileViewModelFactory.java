/*
 * A dependency injection factory for the profile view model. It holds one provider for each of its
 * five dependencies: profile loading, user reporting, the user manager, user blocking and logout.
 * The providers are stored as given by the constructor or by create, and they are only asked for
 * values inside get.
 */
package com.norrara.presentation.ui.profile;

import com.norrara.interactors.BlockUserInteractor;
import com.norrara.interactors.GetUserProfileInteractor;
import com.norrara.interactors.LogoutInteractor;
import com.norrara.interactors.ReportUserProfileInteractor;
import com.norrara.storage.UserManager;

/**
 * Each get call builds a new ProfileViewModel and calls get on all five held fields at
 * that moment. Nothing is cached between calls.
 */
public final class ProfileViewModelFactory implements dagger.internal.Factory<ProfileViewModel> {
    /**
     * Each provider is set once in the constructor; whether repeated get calls share one
     * dependency is up to each provider.
     */
    private final javax.inject.Provider<GetUserProfileInteractor> getUserProfileInteractorProvider;
    private final javax.inject.Provider<ReportUserProfileInteractor> reportUserProfileInteractorProvider;
    private final javax.inject.Provider<UserManager> userManagerProvider;
    private final javax.inject.Provider<BlockUserInteractor> blockUserInteractorProvider;
    private final javax.inject.Provider<LogoutInteractor> logoutInteractorProvider;

    /**
     * Stores the providers without calling them, so building the factory creates no dependency
     * yet.
     */
    public ProfileViewModelFactory(javax.inject.Provider<GetUserProfileInteractor> getUserProfileInteractorProvider, javax.inject.Provider<ReportUserProfileInteractor> reportUserProfileInteractorProvider, javax.inject.Provider<UserManager> userManagerProvider, javax.inject.Provider<BlockUserInteractor> blockUserInteractorProvider, javax.inject.Provider<LogoutInteractor> logoutInteractorProvider) {
        this.getUserProfileInteractorProvider = getUserProfileInteractorProvider;
        this.reportUserProfileInteractorProvider = reportUserProfileInteractorProvider;
        this.userManagerProvider = userManagerProvider;
        this.blockUserInteractorProvider = blockUserInteractorProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
    }

    /**
     * Takes the same parameter order as the constructor and only wraps the new call, so both ways
     * of building the factory behave alike.
     */
    public static ProfileViewModelFactory create(javax.inject.Provider<GetUserProfileInteractor> getUserProfileInteractorProvider, javax.inject.Provider<ReportUserProfileInteractor> reportUserProfileInteractorProvider, javax.inject.Provider<UserManager> userManagerProvider, javax.inject.Provider<BlockUserInteractor> blockUserInteractorProvider, javax.inject.Provider<LogoutInteractor> logoutInteractorProvider) {
        return new ProfileViewModelFactory(getUserProfileInteractorProvider, reportUserProfileInteractorProvider, userManagerProvider, blockUserInteractorProvider, logoutInteractorProvider);
    }

    @Override
    public ProfileViewModel get() {
        // The argument order must match the ProfileViewModel constructor, judged by
        // type: GetUserProfile, ReportUserProfile, UserManager, BlockUser, Logout.
        return new ProfileViewModel(this.getUserProfileInteractorProvider.get(), this.reportUserProfileInteractorProvider.get(), this.userManagerProvider.get(), this.blockUserInteractorProvider.get(), this.logoutInteractorProvider.get());
    }
}
