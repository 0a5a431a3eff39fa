package com.norrara.presentation.ui.profile;

import com.norrara.interactors.BlockUserInteractor;
import com.norrara.interactors.GetUserProfileInteractor;
import com.norrara.interactors.LogoutInteractor;
import com.norrara.interactors.ReportUserProfileInteractor;
import com.norrara.storage.UserManager;

/**
 * Each get call builds a new EditProfileActivityViewModel and calls get on all five held fields at
 * that moment. Nothing is cached between calls.
 */
public final class ProfileViewModelFactory implements dagger.internal.Factory<ProfileViewModel> {
    private final javax.inject.Provider<GetUserProfileInteractor> profileProvider;
    private final javax.inject.Provider<ReportUserProfileInteractor> interactorProvider;
    private final javax.inject.Provider<UserManager> repositoryProvider;
    private final javax.inject.Provider<BlockUserInteractor> authProvider;
    private final javax.inject.Provider<LogoutInteractor> navigatorProvider;

    public ProfileViewModelFactory(javax.inject.Provider<GetUserProfileInteractor> profileProvider, javax.inject.Provider<ReportUserProfileInteractor> interactorProvider, javax.inject.Provider<UserManager> repositoryProvider, javax.inject.Provider<BlockUserInteractor> authProvider, javax.inject.Provider<LogoutInteractor> navigatorProvider) {
        this.profileProvider = profileProvider;
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.authProvider = authProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Only stores the five references. None of them is read until get runs.
     */
    public static ProfileViewModelFactory create(javax.inject.Provider<GetUserProfileInteractor> profileProvider, javax.inject.Provider<ReportUserProfileInteractor> interactorProvider, javax.inject.Provider<UserManager> repositoryProvider, javax.inject.Provider<BlockUserInteractor> authProvider, javax.inject.Provider<LogoutInteractor> navigatorProvider) {
        return new ProfileViewModelFactory(profileProvider, interactorProvider, repositoryProvider, authProvider, navigatorProvider);
    }

    @Override
    public ProfileViewModel get() {
        // The argument order must match the EditProfileActivityViewModel constructor, judged by
        // type: GetUserProfile, ReportUserProfile, UserManager, BlockUser, Logout.
        return new ProfileViewModel(this.profileProvider.get(), this.interactorProvider.get(), this.repositoryProvider.get(), this.authProvider.get(), this.navigatorProvider.get());
    }
}
