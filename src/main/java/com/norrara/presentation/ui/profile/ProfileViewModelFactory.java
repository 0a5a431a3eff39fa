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
public final class ProfileViewModelFactory implements d.a.d_2<EditProfileActivityViewModel> {
    private final f.a.a_2<GetUserProfileInteractor> profileProvider;
    private final f.a.a_2<ReportUserProfileInteractor> interactorProvider;
    private final f.a.a_2<UserManager> repositoryProvider;
    private final f.a.a_2<BlockUserInteractor> authProvider;
    private final f.a.a_2<LogoutInteractor> navigatorProvider;

    public ProfileViewModelFactory(f.a.a_2<GetUserProfileInteractor> profileProvider, f.a.a_2<ReportUserProfileInteractor> interactorProvider, f.a.a_2<UserManager> repositoryProvider, f.a.a_2<BlockUserInteractor> authProvider, f.a.a_2<LogoutInteractor> navigatorProvider) {
        this.profileProvider = profileProvider;
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.authProvider = authProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Only stores the five references. None of them is read until get runs.
     */
    public static ProfileViewModelFactory create(f.a.a_2<GetUserProfileInteractor> profileProvider, f.a.a_2<ReportUserProfileInteractor> interactorProvider, f.a.a_2<UserManager> repositoryProvider, f.a.a_2<BlockUserInteractor> authProvider, f.a.a_2<LogoutInteractor> navigatorProvider) {
        return new ProfileViewModelFactory(profileProvider, interactorProvider, repositoryProvider, authProvider, navigatorProvider);
    }

    @Override
    public EditProfileActivityViewModel get() {
        // The argument order must match the EditProfileActivityViewModel constructor, judged by
        // type: GetUserProfile, ReportUserProfile, UserManager, BlockUser, Logout.
        return new EditProfileActivityViewModel(this.profileProvider.get(), this.interactorProvider.get(), this.repositoryProvider.get(), this.authProvider.get(), this.navigatorProvider.get());
    }
}
