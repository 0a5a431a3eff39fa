/*
 * Login screen that inflates its layout, then sets the toolbar title, wires the login button and
 * starts observing the view model once the activity exists. Views are looked up through a
 * per-fragment id cache that is emptied when the view is destroyed. The LoginViewModel is obtained
 * lazily through LoginViewModelProvider, so it comes from the fragment's ViewModel store using the
 * injected factory. State changes flow back through LoginStateObserver, which toggles progress,
 * shows errors and calls forwardUser to open the home screen.
 */
package com.norrara.presentation.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.norrara.models.User;
import com.norrara.presentation.R;
import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.home.HomeFragment;
import com.norrara.presentation.util.FragmentExtensionsKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LoginFragment extends BaseFragment {
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginFragment.class), "loginViewModel", "getLoginViewModel()Lcom/norrara/presentation/ui/login/LoginViewModel;"))};
   private HashMap viewCache;
   /**
    * The view model is only built on the first getLoginViewModel call. Deferring it means the
    * fragment's ViewModel store and factory are ready by then.
    */
   private final Lazy viewModelLazy = LazyKt.lazy(new LoginViewModelProvider(this));

   /**
    * Static accessor that lets LoginButtonClickListener reach the private view model getter.
    */
   public static final LoginViewModel getViewModelFrom(LoginFragment fragment) {
      return fragment.getLoginViewModel();
   }

   private final void bindLoginButton() {
      ((MaterialButton)this.findCachedViewById(R.id.loginBtnSignup)).setOnClickListener(new LoginButtonClickListener(this));
   }

   private final void setupToolbar() {
      Toolbar toolbar = (Toolbar)this.findCachedViewById(R.id.layoutToolbar);
      Intrinsics.checkExpressionValueIsNotNull(toolbar, "layoutToolbar");
      toolbar.setTitle(RoastStrings.LoginStrings.logIn);
   }

   private final void observeViewModel() {
      // The fragment's view is the lifecycle owner, so updates stop once the view is destroyed.
      this.getLoginViewModel().getLiveState().observe(this.getViewLifecycleOwner(), new LoginStateObserver<LoginViewState>(this));
   }

   /**
    * Setup runs here rather than in onCreateView because the cached lookups depend on getView(),
    * which is only set after onCreateView returns.
    */
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.setupToolbar();
      this.bindLoginButton();
      this.observeViewModel();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_login, container, false);
   }

   /**
    * Static entry point used by LoginStateObserver on every state, including ones without a user.
    */
   public static final void forwardUser(LoginFragment fragment, User user) {
      fragment.navigateToHome(user);
   }

   private final void navigateToHome(User user) {
      // A null user means no login has finished yet, so nothing happens. A non-null user replaces
      // this fragment with a new HomeFragment.
      if(user != null) {
         FragmentExtensionsKt.setCurrentFragment$default(this, new HomeFragment(), true, null, 4, null);
      }

   }

   private final LoginViewModel getLoginViewModel() {
      Lazy lazy = this.viewModelLazy;
      KProperty property = $$delegatedProperties[0];
      return (LoginViewModel)lazy.getValue();
   }

   // Caches view lookups by id until the view hierarchy is destroyed.
   public View findCachedViewById(int id) {
      // The map is created on first lookup. It is keyed by the boxed view id.
      if(this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View)this.viewCache.get(id);
      // A miss includes ids cached as null, so an id not found before is looked up again on each
      // call.
      if(view == null) {
         View root = this.getView();
         // Before onCreateView or after onDestroyView there is no root view, so null is returned
         // and nothing is cached.
         if(root == null) {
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
      // Clearing the cache stops a later view hierarchy from receiving views that belonged to the
      // destroyed one.
      this.clearViewState();
   }

   @Override
   public void clearViewState() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }
}
