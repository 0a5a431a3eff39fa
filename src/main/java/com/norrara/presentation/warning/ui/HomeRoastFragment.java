/*
 * Lets the user pick roasting or watching, then decides what comes next. The decision uses the
 * role's stored warning flag in WarningViewModel and, for a roaster, the camera and microphone
 * permissions. A role is picked by the two role buttons or, once, by the EXTRA_ROLE argument.
 * choose records it in chosenRole and then opens the permission step, starts GameActivity, or
 * shows the in-place warning. The warning's buttons call the static acceptWarning and
 * dismissWarning, and acceptWarning reads chosenRole to open RulesFragment or HowToVoteFragment.
 */
package com.norrara.presentation.warning.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrara.models.Role;
import com.norrara.presentation.R;
import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.ui.game.GameActivity;
import com.norrara.presentation.ui.warning.HowToVoteFragment;
import com.norrara.presentation.ui.warning.PermissionWarningFragment;
import com.norrara.presentation.ui.warning.RulesFragment;
import com.norrara.presentation.util.FragmentExtensionsKt;
import com.norrara.presentation.warning.viewmodel.WarningViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The Roast tab: roast (PLAYER) or watch (SPECTATOR). The first time for a role a warning asks
 * first and leads on to that role's warning screens; once they were accepted the match opens at
 * once (for a roaster whose camera or microphone is not allowed yet, after the permission step).
 */
public final class HomeRoastFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * The view model is created on first use through WarningViewModelProvider and reused
     * afterwards.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new WarningViewModelProvider(this));
    /**
     * Set by choose and read when the warning is accepted. It stays null until a role is chosen.
     */
    private Role chosenRole;

    public static final class Companion {
        private Companion() {
        }

        /**
         * A given role is chosen as soon as the tab shows, as when coming back from a match.
         */
        public final HomeRoastFragment newInstance(Role role) {
            HomeRoastFragment fragment = new HomeRoastFragment();
            Bundle arguments = new Bundle();
            // A null role is stored as null, and onActivityCreated then chooses nothing, so the
            // tab just shows its buttons.
            arguments.putSerializable("EXTRA_ROLE", role);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    // The Yes and OK listeners
    public static final void acceptWarning(HomeRoastFragment fragment) {
        // The warning is hidden first, and then the screen moves on to the role's warning screens.
        fragment.showWarning(null);
        fragment.startWarningScreens();
    }

    // The No and Cancel listeners: nothing is marked
    public static final void dismissWarning(HomeRoastFragment fragment) {
        fragment.showWarning(null);
    }

    private WarningViewModel getViewModel() {
        return (WarningViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_roast, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view exists here because onCreateView has already inflated it. The click listeners
        // are set again on every new view.
        View view = requireView();
        view.findViewById(R.id.homeRoastBtnRoaster).setOnClickListener(v -> choose(Role.PLAYER));
        view.findViewById(R.id.homeRoastBtnAudience).setOnClickListener(v -> choose(Role.SPECTATOR));
        view.findViewById(R.id.homeRoastBtnYes).setOnClickListener(new YesClickListener(this));
        view.findViewById(R.id.homeRoastBtnNo).setOnClickListener(new NoClickListener(this));
        view.findViewById(R.id.homeRoastBtnOk).setOnClickListener(new OkClickListener(this));
        view.findViewById(R.id.homeRoastBtnCancel).setOnClickListener(new CancelClickListener(this));
        Role role = getArguments() != null ? (Role) getArguments().getSerializable("EXTRA_ROLE") : null;
        // On recreation the saved state is non-null, so no role is chosen automatically.
        if (role != null && savedInstanceState == null) {
            // Chosen once: not again when the view comes back after the warning screens
            getArguments().remove("EXTRA_ROLE");
            choose(role);
        }
    }

    private void choose(Role role) {
        chosenRole = role;
        boolean warningShown;
        // RoleSwitchMap turns the role into a case number. Case 1 reads the roaster warning flag,
        // and every other case reads the audience flag.
        switch (RoleSwitchMap.$SwitchMap$com$roast$models$Role[role.ordinal()]) {
            case 1:
                warningShown = getViewModel().isRoasterWarningShown();
                break;
            default:
                warningShown = getViewModel().isAudienceWarningShown();
                break;
        }
        // For example, PLAYER with the warning accepted and the camera granted but the microphone
        // denied takes this branch. A SPECTATOR with the warning accepted never checks permissions
        // and goes straight to the match.
        if (warningShown && role == Role.PLAYER && !cameraAndMicrophoneGranted()) {
            // Accepted before, but camera and microphone are not allowed yet: only that step is left
            FragmentExtensionsKt.setCurrentFragment(this, new PermissionWarningFragment(), false, null);
        } else if (warningShown) {
            // As at the end of the warning screens, the match replaces this activity.
            GameActivity.Companion.start(this, role);
            FragmentExtensionsKt.finish(this);
        } else {
            ((TextView) requireView().findViewById(R.id.homeRoastTvWarning)).setText(role == Role.PLAYER
                    ? RoastStrings.RoastWarningStrings.readBeforeRoast : RoastStrings.AudienceStrings.bewareAudience);
            showWarning(role);
        }
    }

    private boolean cameraAndMicrophoneGranted() {
        // Both permissions must be granted, and one missing is enough for false. requireContext
        // throws while the fragment is detached.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    // A roaster answers Yes or No, the audience OK or Cancel; null hides the warning
    private void showWarning(Role role) {
        View view = requireView();
        // For example, SPECTATOR shows the text with OK and Cancel and hides Yes and No. Null
        // hides all five views.
        view.findViewById(R.id.homeRoastTvWarning).setVisibility(role != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.homeRoastBtnYes).setVisibility(role == Role.PLAYER ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.homeRoastBtnNo).setVisibility(role == Role.PLAYER ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.homeRoastBtnOk).setVisibility(role == Role.SPECTATOR ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.homeRoastBtnCancel).setVisibility(role == Role.SPECTATOR ? View.VISIBLE : View.GONE);
    }

    // The rules lead on to the permissions for a roaster, how to vote to the audience warning
    private void startWarningScreens() {
        // A null chosenRole is not PLAYER, so it leads to HowToVoteFragment.
        FragmentExtensionsKt.setCurrentFragment(this, chosenRole == Role.PLAYER ? new RulesFragment() : new HowToVoteFragment(), false, null);
    }

    @Override
    public void clearViewState() {
    }
}
