package com.norrara.presentation.ui.profile;

final class ReportSubmitAction extends g.f.b.k_2 implements g.f.a.p {
    ReportSubmitAction(ProfileMenuItemListener profileMenuItemListener) {
        super(2);
        this.parent = profileMenuItemListener;
    }

    @Override
    public Object invoke(Object reason, Object comment) {
        invoke((String) reason, (String) comment);
        return g.z.a;
    }

    /**
     * The user id is read from the fragment when the report is submitted, not when the dialog was
     * opened.
     */
    public final void invoke(String reason, String comment) {
        g.f.b.j_2.b(reason, "reason");
        g.f.b.j_2.b(comment, "comment");
        ProfileFragment.getViewModel(this.parent.activity).reportUser(ProfileFragment.getUserId(this.parent.activity), reason, comment);
    }
    final ProfileMenuItemListener parent;
}
