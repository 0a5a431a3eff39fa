package com.norrara.presentation.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrara.storage.UserManager;
import com.norrara.models.User;
import com.norrara.presentation.R;
import com.norrara.presentation.util.ViewExtensionsKt;
import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.base.BaseActivity;
import com.norrara.presentation.ui.customViews.AvatarView;
import com.norrara.presentation.audio.ErrorField;

import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

@kotlin.Metadata(d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0  2\u00020\u0001:\u0001 B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0002J\u0012\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\u0012\u0010\u0015\u001a\u0004\u0018\u00010\u00162\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\b\u0010\u0017\u001a\u00020\u0018H\u0002J\u0012\u0010\u0019\u001a\u00020\u00102\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0014J\b\u0010\u001c\u001a\u00020\u0010H\u0002J\b\u0010\u001d\u001a\u00020\u0010H\u0002J\b\u0010\u001e\u001a\u00020\u0010H\u0002J\b\u0010\u001f\u001a\u00020\u0010H\u0002R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006!", d2 = {"Lcom/norrara/presentation/ui/profile/EditProfileActivity;", "Lcom/norrara/presentation/ui/base/BaseActivity;", "()V", "editProfileVm", "Lcom/norrara/presentation/ui/profile/EditProfileActivityViewModel;", "getEditProfileVm", "()Lcom/norrara/presentation/ui/profile/EditProfileActivityViewModel;", "editProfileVm$delegate", "Lkotlin/Lazy;", "userManager", "Lcom/norrara/managers/UserManager;", "getUserManager", "()Lcom/norrara/managers/UserManager;", "setUserManager", "(Lcom/norrara/managers/UserManager;)V", "clearFieldsErrors", "", "getEditText", "Landroid/widget/EditText;", "field", "Lcom/norrara/presentation/util/FormFieldsEnum;", "getTextInput", "Lcom/google/android/material/textfield/TextInputLayout;", "isValidInfo", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setViewContent", "setupListeners", "setupToolbar", "setupVm", "Companion", "presentation_release"}, mv = {1, 1, 15})
public final class EditProfileActivity extends BaseActivity {
    static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditProfileActivity.class), "editProfileVm",
            "getEditProfileVm()Lcom/norrara/presentation/ui/profile/EditProfileViewModel;"))};
    public UserManager userManager;
    private final Lazy editProfileVmDelegate = LazyKt.lazy(new EditProfileViewModelLazy(this));
    public static final EditProfileActivity.Companion Companion = new EditProfileActivity.Companion(null);
    private HashMap viewCache;

    public static final void accessClearFieldsErrors(EditProfileActivity activity) {
        activity.clearFieldsErrors();
    }

    public static final EditProfileViewModel accessEditProfileVm(EditProfileActivity activity) {
        return activity.getEditProfileVm();
    }

    public static final boolean accessIsValidInfo(EditProfileActivity activity) {
        return activity.isValidInfo();
    }
    
    final EditProfileViewModel getEditProfileVm() {
        Lazy lazy = this.editProfileVmDelegate;
        KProperty property = delegates[0];
        return (EditProfileViewModel) lazy.getValue();
    }
    
    final void clearFieldsErrors() {
        TextInputLayout usernameLayout = (TextInputLayout) findCachedView(R.id.editProfileTextInputUsername);
        usernameLayout.setError(null);
        TextInputLayout emailLayout = (TextInputLayout) findCachedView(R.id.editProfileTextInputEmail);
        emailLayout.setError(null);
        TextInputLayout bioLayout = (TextInputLayout) findCachedView(R.id.editProfileTextInputBio);
        bioLayout.setError(null);
        TextInputEditText usernameText = (TextInputEditText) findCachedView(R.id.editProfileEtUsername);
        ViewExtensionsKt.clearErrorIcon(usernameText);
        TextInputEditText emailText = (TextInputEditText) findCachedView(R.id.editProfileEtEmail);
        ViewExtensionsKt.clearErrorIcon(emailText);
        TextInputEditText bioText = (TextInputEditText) findCachedView(R.id.editProfileEtBio);
        ViewExtensionsKt.clearErrorIcon(bioText);
    }
    
    final boolean isValidInfo() {
        TextInputEditText usernameText = (TextInputEditText) findCachedView(R.id.editProfileEtUsername);
        if (StringsKt.isBlank(ViewExtensionsKt.txt(usernameText))) {
            TextInputEditText usernameField = (TextInputEditText) findCachedView(R.id.editProfileEtUsername);
            ViewExtensionsKt.showErrorIcon(usernameField);
            TextInputLayout usernameLayout = (TextInputLayout) findCachedView(R.id.editProfileTextInputUsername);
            usernameLayout.setError(RoastStrings.EditProfileStrings.usernameRequired);
            return false;
        }
        TextInputEditText emailText = (TextInputEditText) findCachedView(R.id.editProfileEtEmail);
        if (!StringsKt.isBlank(ViewExtensionsKt.txt(emailText))) {
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            TextInputEditText emailField = (TextInputEditText) findCachedView(R.id.editProfileEtEmail);
            if (pattern.matcher(ViewExtensionsKt.txt(emailField)).matches()) {
                return true;
            }
        }
        TextInputEditText emailField = (TextInputEditText) findCachedView(R.id.editProfileEtEmail);
        ViewExtensionsKt.showErrorIcon(emailField);
        TextInputLayout emailLayout = (TextInputLayout) findCachedView(R.id.editProfileTextInputEmail);
        emailLayout.setError(RoastStrings.EditProfileStrings.invalidEmail);
        return false;
    }
    
    private final void setViewContent() {
        if (userManager.getCurrentUser() != null) {
            User user = userManager.getCurrentUser();
            ((AvatarView) findCachedView(R.id.editProfileIv)).setUser(user, false, null);
            ((TextInputEditText) findCachedView(R.id.editProfileEtUsername)).setText(user.getUsername());
            ((TextInputEditText) findCachedView(R.id.editProfileEtEmail)).setText(user.getEmail());
            ((TextInputEditText) findCachedView(R.id.editProfileEtBio)).setText(user.getBio());
        }
    }
    
    private final void setupListeners() {
        ((MaterialCardView) findCachedView(R.id.editProfileCard)).setOnClickListener(new TodoClickListener(this));
    }
    
    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findCachedView(R.id.layoutToolbar);
        toolbar.setTitle(RoastStrings.ProfileStrings.editProfile);
        ((Toolbar) findCachedView(R.id.layoutToolbar)).inflateMenu(R.menu.menu_edit_profile);
        ((Toolbar) findCachedView(R.id.layoutToolbar)).setOnMenuItemClickListener(new EditProfileMenuListener(this));
    }
    
    private final void setupVm() {
        getEditProfileVm().getState().observe(this, new EditProfileViewStateObserver<>(this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        setViewContent();
        setupToolbar();
        setupListeners();
        setupVm();
    }
    
    public final UserManager getUserManager() {
        return userManager;
    }

    public static final EditText accessEditText(EditProfileActivity activity, ErrorField field) {
        return activity.getEditText(field);
    }

    public static final TextInputLayout accessTextInput(EditProfileActivity activity, ErrorField field) {
        return activity.getTextInput(field);
    }
    
    private final EditText getEditText(ErrorField field) {
        TextInputEditText text;
        switch (field) {
            case USERNAME:
                text = (TextInputEditText) findCachedView(R.id.editProfileEtUsername);
                break;
            case EMAIL:
                text = (TextInputEditText) findCachedView(R.id.editProfileEtEmail);
                break;
            case BIO:
                text = (TextInputEditText) findCachedView(R.id.editProfileEtBio);
                break;
            default:
                text = null;
                break;
        }
        return text;
    }
    
    private final TextInputLayout getTextInput(ErrorField field) {
        TextInputLayout layout;
        switch (field) {
            case USERNAME:
                layout = (TextInputLayout) findCachedView(R.id.editProfileTextInputUsername);
                break;
            case EMAIL:
                layout = (TextInputLayout) findCachedView(R.id.editProfileTextInputEmail);
                break;
            case BIO:
                layout = (TextInputLayout) findCachedView(R.id.editProfileTextInputBio);
                break;
            default:
                layout = null;
                break;
        }
        return layout;
    }

    // Looks up views by id once and caches them.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    public EditProfileActivity() {
        super();
    }
    
    public static final class Companion {
        
        public final void launch(Fragment fragment) {
            Intent intent = new Intent(fragment.getActivity(), EditProfileActivity.class);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
        
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
