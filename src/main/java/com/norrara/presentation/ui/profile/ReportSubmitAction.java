/*
 * A two-argument callback that files a report on the profile fragment's user with the reason and
 * comment it is given.
 */
package com.norrara.presentation.ui.profile;

final class ReportSubmitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    ReportSubmitAction(ProfileMenuItemListener profileMenuItemListener) {
        super(2);
        this.parent = profileMenuItemListener;
    }

    @Override
    public Object invoke(Object reason, Object comment) {
        // This generic entry casts both arguments to strings, so a non-string value throws here
        // before the typed overload runs.
        invoke((String) reason, (String) comment);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(String reason, String comment) {
        // A null reason or comment throws before the view model is reached; empty strings pass
        // through.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reason, "reason");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(comment, "comment");
        ProfileFragment.getViewModel(this.parent.fragment).reportUser(ProfileFragment.getUserId(this.parent.fragment), reason, comment);
    }
    final ProfileMenuItemListener parent;
}
