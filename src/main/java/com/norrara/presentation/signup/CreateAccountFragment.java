/*
 * Shows the account-creation form, sends its four field values to CreateAccountViewModel when the
 * sign-up button is tapped, and draws the view model's loading, error and registered updates back
 * onto the views. The view model comes from a lazy delegate and is built on first use through the
 * fragment's view model factory. Views are found by id through findView, which caches them in a
 * map that is emptied when the view is destroyed. The toolbar, click listener and observers are
 * wired in onActivityCreated, after onCreateView has inflated the layout. The static access
 * methods let the helper classes in this package reach private members.
 */
package com.norrara.presentation.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrara.presentation.R;
import com.norrara.presentation.audio.ErrorField;
import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.util.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CreateAccountFragment extends BaseFragment {
    /**
     * Property metadata for the lazily created view model; getViewModel reads entry 0, but the
     * value itself comes only from viewModelLazy.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateAccountFragment.class), "createAccountViewModel",
            "getCreateAccountViewModel()Lcom/norrara/presentation/ui/signup/CreateAccountViewModel;"))};
    /**
     * Built on the first getViewModel call and reused after that, so the observers and the submit
     * listener all share one view model.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new CreateAccountViewModelLazy(this));
    /**
     * Maps view ids to views found in the current view; null until the first findView call.
     */
    private HashMap viewCache;

    /**
     * Static access points that let SubmitClickListener reach the private form reset and the view
     * model.
     */
    public static final void clearForm(CreateAccountFragment fragment) {
        fragment.resetForm();
    }

    public static final CreateAccountViewModel accessViewModel(CreateAccountFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Clears the inline error text on the four input layouts and the error icons on the four edit
     * fields, so each submit starts from a clean form before ErrorsObserver draws the next result.
     */
    private final void resetForm() {
        TextInputLayout user = (TextInputLayout)this.findView(R.id.createAccountInputLayoutUsername);
        Intrinsics.checkExpressionValueIsNotNull(user, "createAccountInputLayoutUsername");
        user.setError(null);

        TextInputLayout email = (TextInputLayout)this.findView(R.id.createAccountInputLayoutEmail);
        Intrinsics.checkExpressionValueIsNotNull(email, "createAccountInputLayoutEmail");
        email.setError(null);

        TextInputLayout password = (TextInputLayout)this.findView(R.id.createAccountInputLayoutPassword);
        Intrinsics.checkExpressionValueIsNotNull(password, "createAccountInputLayoutPassword");
        password.setError(null);

        TextInputLayout passwordConfirm = (TextInputLayout)this.findView(R.id.createAccountInputTextpasswordConfirmation);
        Intrinsics.checkExpressionValueIsNotNull(passwordConfirm, "createAccountInputTextpasswordConfirmation");
        passwordConfirm.setError(null);

        TextInputEditText usernameField = (TextInputEditText)this.findView(R.id.createAccountEtUsername);
        Intrinsics.checkExpressionValueIsNotNull(usernameField, "createAccountEtUsername");
        ViewExtensionsKt.clearErrorIcon(usernameField);

        TextInputEditText emailField = (TextInputEditText)this.findView(R.id.createAccountEtEmail);
        Intrinsics.checkExpressionValueIsNotNull(emailField, "createAccountEtEmail");
        ViewExtensionsKt.clearErrorIcon(emailField);

        TextInputEditText passwordField = (TextInputEditText)this.findView(R.id.createAccountEtPassword);
        Intrinsics.checkExpressionValueIsNotNull(passwordField, "createAccountEtPassword");
        ViewExtensionsKt.clearErrorIcon(passwordField);

        TextInputEditText confirmationField = (TextInputEditText)this.findView(R.id.createAccountEtPasswordConfirmation);
        Intrinsics.checkExpressionValueIsNotNull(confirmationField, "createAccountEtPasswordConfirmation");
        ViewExtensionsKt.clearErrorIcon(confirmationField);
    }

    /**
     * Runs from onActivityCreated, so each newly created view gets its own listener on the sign-up
     * button.
     */
    private final void bindSubmitButton() {
        MaterialButton button = (MaterialButton)this.findView(R.id.createAccountBtnSignup);
        button.setOnClickListener(new SubmitClickListener(this));
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar)this.findView(R.id.layoutToolbar);
        // The toolbar may be absent from the layout; in that case the title is skipped.
        if (toolbar != null) {
            toolbar.setTitle(RoastStrings.SignUpStrings.createAccount);
        }

    }

    /**
     * Each observer is bound to this fragment's view, so updates arrive only while it is active and
     * stop once the view is destroyed; a view made again gets a new set.
     */
    private final void observeViewModel() {
        // All three observers attach to the same instance, because getViewModel returns the one
        // lazy value.
        CreateAccountViewModel viewModel = this.getViewModel();
        viewModel.getRegisteredEvent().observe(getViewLifecycleOwner(), new RegisteredEventObserver(this));
        viewModel = this.getViewModel();
        viewModel.getLoading().observe(getViewLifecycleOwner(), new LoadingObserver(this));
        viewModel = this.getViewModel();
        viewModel.getErrors().observe(getViewLifecycleOwner(), new ErrorsObserver(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so findView can reach the inflated views; the toolbar,
        // button and observers all depend on that order.
        super.onActivityCreated(savedInstanceState);
        setupToolbar();
        this.bindSubmitButton();
        this.observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.norrara.presentation.R.layout.fragment_create_account, container, false);
    }

    /**
     * Static access used by ErrorsObserver to turn an error field into its edit text or input
     * layout.
     */
    public static final EditText getInputField(CreateAccountFragment fragment, ErrorField field) {
        return fragment.findEditText(field);
    }

    public static final TextInputLayout getInputLayout(CreateAccountFragment fragment, ErrorField field) {
        return fragment.findInputLayout(field);
    }

    /**
     * USERNAME, EMAIL, PASSWORD and CONFIRM_PASSWORD map to cases 1 to 4 in the switch table; any
     * other constant, such as NONE, maps to 0, reaches the default branch and returns null.
     */
    private final EditText findEditText(ErrorField field) {
        TextInputEditText input = null;
        switch(FieldTypeSwitchMap.$EnumSwitchMapping$0[field.ordinal()]) {
            case 1:
                input = (TextInputEditText)this.findView(R.id.createAccountEtUsername);
                break;
            case 2:
                input = (TextInputEditText)this.findView(R.id.createAccountEtEmail);
                break;
            case 3:
                input = (TextInputEditText)this.findView(R.id.createAccountEtPassword);
                break;
            case 4:
                input = (TextInputEditText)this.findView(R.id.createAccountEtPasswordConfirmation);
                break;
            default:
                input = null;
        }

        return input;
    }

    /**
     * Same mapping as findEditText, but it reads the second table and returns the surrounding
     * TextInputLayout.
     */
    private final TextInputLayout findInputLayout(ErrorField field) {
        TextInputLayout layout = null;
        switch(FieldTypeSwitchMap.$EnumSwitchMapping$1[field.ordinal()]) {
            case 1:
                layout = (TextInputLayout)this.findView(R.id.createAccountInputLayoutUsername);
                break;
            case 2:
                layout = (TextInputLayout)this.findView(R.id.createAccountInputLayoutEmail);
                break;
            case 3:
                layout = (TextInputLayout)this.findView(R.id.createAccountInputLayoutPassword);
                break;
            case 4:
                layout = (TextInputLayout)this.findView(R.id.createAccountInputTextpasswordConfirmation);
                break;
            default:
                layout = null;
        }

        return layout;
    }

    /**
     * The first call builds the view model through CreateAccountViewModelLazy, and later calls
     * return the same instance.
     */
    private final CreateAccountViewModel getViewModel() {
        Lazy delegate = this.viewModelLazy;
        KProperty property = $$delegatedProperties[0];
        return (CreateAccountViewModel)delegate.getValue();
    }

    /**
     * Returns null while the fragment has no view. A lookup that finds nothing is stored as null,
     * so the next call searches the view again instead of returning a cached miss.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops references to the destroyed view's children, so a view created
        // again is searched fresh instead of returning stale views.
        this.clearViewState();

    }

    @Override
    public void clearViewState() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
