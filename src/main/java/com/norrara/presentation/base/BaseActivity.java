package com.norrara.presentation.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.norrara.presentation.R;
import com.norrara.presentation.util.FragmentExtensionsKt;

import dagger.android.support.DaggerAppCompatActivity;
import dk.nodes.nstack.kotlin.inflater.NStackBaseContext;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for activities in the app. Responsible for managing fragment transitions and handling
 * onBackPressed events.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {

    /**
     * Set by BaseActivity_MembersInjector. Read it through getViewModelFactory, which fails loudly
     * if injection has not run yet.
     */
    @Inject public ViewModelProvider.Factory viewModelFactory;

    // Callback for onResume() functionality
    private Function0<Unit> resumeCallback;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every context lookup made by this activity goes through the NStackBaseContext wrapper.
        // It has to be installed here, before onCreate inflates any view.
        super.attachBaseContext(new NStackBaseContext(newBase));
    }

    // Callback for onBackPressed() functionality
    private Function0<Unit> backPressedCallback;
    
    /**
     * Replaces any earlier callback. Passing null restores the default back behaviour.
     */
    public final void setOnBackPressedCallback(Function0<Unit> backPressedCallback) {
        this.backPressedCallback = backPressedCallback;
    }
    
    /**
     * Replaces any earlier callback. With null, onResume does nothing beyond the framework's work.
     */
    public final void setOnResumeCallback(Function0<Unit> resumeCallback) {
        this.resumeCallback = resumeCallback;
    }
    
    @Override
    public void onBackPressed() {
        // While a back callback is set, the default back handling is skipped entirely, so the
        // callback must do any navigation or finishing itself.
        if (backPressedCallback != null) {
            backPressedCallback.invoke();
        }
        else {
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onResume() {
        // The callback fires after super.onResume, so the activity is already resumed when it
        // runs.
        super.onResume();
        
        if (resumeCallback != null) {
            resumeCallback.invoke();
        }
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = viewModelFactory;
        if (factory != null) return factory;
        // Reached only when the field was read before Dagger injected it; it throws instead of
        // returning null.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    // -------------------- FRAGMENT NAVIGATION -------------------------

    // Sets the current fragment of the activity; the Boolean tells whether the back stack is popped

    public static void setCurrentFragment$default(BaseActivity baseActivity, Fragment fragment, boolean backStack, Function0<Unit> callback, int mask, Object marker) {
        // Bit 2 of mask means backStack was omitted and becomes false; bit 4 means callback
        // becomes null. For example, mask 6 calls setCurrentFragment(fragment, false, null).
        if ((mask & 2) != 0) {
            backStack = false;
        }
        if ((mask & 4) != 0) {
            callback = null;
        }
        baseActivity.setCurrentFragment(fragment, backStack, callback);
    }

    /**
     * @param backStack boolean which determines if fragment should be added to backstack or current
     *     fragment should be popped backstack
     * @param fragment to set as current fragment
     */
    public final void setCurrentFragment(Fragment fragment, boolean backStack, Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // Once the activity is finishing nothing happens, and the callback is not invoked either.
        if (isFinishing()) {
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(beginTransaction, "supportFragmentManager.beginTransaction()");
        beginTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        // The same tag() value names both the fragment and its back stack entry.
        beginTransaction.replace(R.id.rootContainer, fragment, FragmentExtensionsKt.tag(fragment));
        // With backStack true, the fragment is removed at once and the whole back stack is popped
        // (flag 1 is POP_BACK_STACK_INCLUSIVE; a null name takes every entry). The replace is then
        // committed without a new entry.
        if (backStack) {
            removeFragment(fragment);
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        else {
            // Otherwise the replace is recorded under the tag, so back or a later inclusive pop
            // undoes it.
            beginTransaction.addToBackStack(FragmentExtensionsKt.tag(fragment));
            Intrinsics.checkExpressionValueIsNotNull(beginTransaction, "fragmentTransaction.addToBackStack(fragment.tag())");
        }
        // Does not throw after onSaveInstanceState, but the change can be lost if state is later
        // restored.
        beginTransaction.commitAllowingStateLoss();
        // The callback runs right after commit, before the asynchronous transaction has executed.
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Removes the fragment and runs pending transactions synchronously, so the removal has taken
     * effect on return. Skipped while finishing.
     */
    public final void removeFragment(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        if (isFinishing()) {
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(beginTransaction, "supportFragmentManager.beginTransaction()");
        beginTransaction.remove(fragment);
        beginTransaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }
}
