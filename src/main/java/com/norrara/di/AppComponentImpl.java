/*
 * Builds and holds the application's object graph using Dagger. The static Builder takes the App
 * and constructs this component with new NetworkModule and SocketModule objects, and initialize
 * then wires every Provider in dependency order. Long-lived objects are wrapped in DoubleCheck so
 * each is made once per component. These include Gson, the OkHttp and Retrofit stack, the
 * ApiService, UserManager and UserService. ViewModel, interactor and socket-client providers are
 * not wrapped, so each get goes back to its factory. inject(App) gives the App five
 * DispatchingAndroidInjectors built from one map of eighteen screen classes, and each screen's
 * inner subcomponent later sets its fragment injectors, a ViewModelFactory and, for some screens,
 * a shared singleton.
 */
package com.norrara.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norrara.App;
import com.norrara.AppMembersInjector;
import com.norrara.api.ChatSocket;
import com.norrara.api.PostRepository;
import com.norrara.api.UserService;
import com.norrara.storage2.SharedPreferencesStore;
import com.norrara.storage2.SharedPreferencesStoreFactory;
import com.norrara.storage2.UserRepository;
import com.norrara.storage2.UserRepositoryFactory;
import com.norrara.di2.ApiFactory;
import com.norrara.di2.AuthInterceptorFactory;
import com.norrara.di2.BaseSocketUrlFactory;
import com.norrara.di2.BaseUrlFactory;
import com.norrara.di2.ContextFactory;
import com.norrara.di2.ConverterFactoryFactory;
import com.norrara.di2.DateDeserializerFactory;
import com.norrara.di2.GsonFactory;
import com.norrara.di2.NetworkModule;
import com.norrara.di2.SocketModule;
import com.norrara.di2.OkHttpClientFactory;
import com.norrara.di2.RetrofitFactory;
import com.norrara.di2.SocketRequestFactory;
import com.norrara.di2.TokenAuthenticatorFactory;
import com.norrara.di2.TypeFactoryFactory;
import com.norrara.interactors.BlockUserInteractor;
import com.norrara.interactors.BlockUserInteractorFactory;
import com.norrara.interactors.GetPostsInteractor;
import com.norrara.interactors.GetPostsInteractorFactory;
import com.norrara.interactors.GetRankingInteractor;
import com.norrara.interactors.GetRankingInteractorFactory;
import com.norrara.interactors.GetUserProfileInteractor;
import com.norrara.interactors.GetUserProfileInteractorFactory;
import com.norrara.interactors.LoginInteractor;
import com.norrara.interactors.LoginInteractorFactory;
import com.norrara.interactors.LogoutInteractor;
import com.norrara.interactors.LogoutInteractorFactory;
import com.norrara.interactors.RegisterUserInteractor;
import com.norrara.interactors.RegisterUserInteractorFactory;
import com.norrara.interactors.ReportUserProfileInteractor;
import com.norrara.interactors.ReportUserProfileInteractorFactory;
import com.norrara.interactors.UpdateProfileInteractor;
import com.norrara.interactors.UpdateProfileInteractorFactory;
import com.norrara.init.AppInitializerImpl;
import com.norrara.network.ApiRepository;
import com.norrara.network.ApiRepositoryFactory;
import com.norrara.network.ApiService;
import com.norrara.network.SocketClient;
import com.norrara.network.SocketClientFactory;
import com.norrara.network.UserServiceImpl;
import com.norrara.network.UserServiceImplFactory;
import com.norrara.network2.AuthInterceptor;
import com.norrara.network2.DataUnwrapAdapterFactory;
import com.norrara.network.http.DateDeserializer;
import com.norrara.network2.TokenRefreshAuthenticator;
import com.norrara.presentation.factory.ViewModelFactory;
import com.norrara.presentation.base.BaseActivity_MembersInjector;
import com.norrara.presentation.base.BaseFragment_MembersInjector;
import com.norrara.presentation.home.HomeFragment;
import com.norrara.presentation.home.HomeFragmentComponent;
import com.norrara.presentation.home.HomeFragment_MembersInjector;
import com.norrara.presentation.home.profile.ProfileFragmentComponent;
import com.norrara.presentation.home.profile.HomeProfileViewModel;
import com.norrara.presentation.home.profile.HomeProfileViewModelFactory;
import com.norrara.presentation.home.rank.RankFragment;
import com.norrara.presentation.home.rank.RankFragmentComponent;
import com.norrara.presentation.warning.ui.HomeRoastFragment;
import com.norrara.presentation.warning.ui.HomeRoastFragmentSubcomponent;
import com.norrara.presentation.warning.viewmodel.WarningViewModel;
import com.norrara.presentation.warning.viewmodel.WarningViewModelFactory;
import com.norrara.presentation.ui.warning.HowToVoteFragment;
import com.norrara.presentation.ui.warning.HowToVoteSubcomponent;
import com.norrara.presentation.ui.warning.RulesFragment;
import com.norrara.presentation.ui.warning.RulesSubcomponent;
import com.norrara.presentation.login.LoginFragment;
import com.norrara.presentation.login.LoginFragmentSubcomponent;
import com.norrara.presentation.login.LoginViewModel;
import com.norrara.presentation.login.LoginViewModelFactory;
import com.norrara.presentation.ranking.RankingViewModel;
import com.norrara.presentation.ranking.RankingViewModelFactory;
import com.norrara.presentation.signup.CreateAccountFragment;
import com.norrara.presentation.signup.CreateAccountFragmentComponent;
import com.norrara.presentation.signup.CreateAccountViewModel;
import com.norrara.presentation.signup.CreateAccountViewModelFactory;
import com.norrara.presentation.splash.SplashFragment;
import com.norrara.presentation.splash.SplashFragmentSubcomponent;
import com.norrara.presentation.splash.SplashViewModel;
import com.norrara.presentation.splash.SplashViewModelFactory;
import com.norrara.presentation.welcome.WelcomeFragment;
import com.norrara.presentation.welcome.WelcomeFragmentSubcomponent;
import com.norrara.presentation.ui.game.GameActivity;
import com.norrara.presentation.ui.game.GameActivitySubcomponent;
import com.norrara.presentation.ui.game.gamescreen.GameConfigFragment;
import com.norrara.presentation.ui.game.gamescreen.GameFragment;
import com.norrara.presentation.ui.game.gamescreen.GameConfigFragmentComponent;
import com.norrara.presentation.ui.game.gamescreen.GameFragmentMembersInjector;
import com.norrara.presentation.ui.game.gamescreen.GameConfigFragmentMembersInjector;
import com.norrara.presentation.ui.game.gamescreen.GameFragmentSubcomponent;
import com.norrara.presentation.ui.game.gamescreen.GameListSubcomponent;
import com.norrara.presentation.ui.game.gamescreen.GameViewModel;
import com.norrara.presentation.ui.game.gamescreen.GameViewModel_Factory;
import com.norrara.presentation.ui.game.gamescreen.PlayerListFragment;
import com.norrara.presentation.ui.main.MainActivity;
import com.norrara.presentation.ui.main.MainActivitySubcomponent;
import com.norrara.presentation.ui.main.MainViewModel;
import com.norrara.presentation.ui.main.MainViewModel_Factory;
import com.norrara.presentation.ui.profile.EditProfileActivity;
import com.norrara.presentation.ui.profile.EditProfileActivityMembersInjector;
import com.norrara.presentation.ui.profile.EditProfileActivitySubcomponent;
import com.norrara.presentation.ui.profile.ProfileViewModel;
import com.norrara.presentation.ui.profile.EditProfileViewModel;
import com.norrara.presentation.ui.profile.EditProfileViewModelFactory;
import com.norrara.presentation.ui.profile.ProfileActivity;
import com.norrara.presentation.ui.profile.ProfileActivitySubcomponent;
import com.norrara.presentation.ui.profile.ProfileFragment;
import com.norrara.presentation.ui.profile.ProfileFragmentSubcomponent;
import com.norrara.presentation.ui.profile.ProfileFragment_MembersInjector;
import com.norrara.storage.Preferences;
import com.norrara.storage.UserManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import okhttp3.Request;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Root component: owns every Provider field and every inner subcomponent; the subcomponents are
 * inner classes so they read these fields directly instead of copying them.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * The eighteen builder-provider fields are assigned first in initialize and read only when the
   * injector map is built, where each is keyed by the screen class it injects.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<SplashFragmentSubcomponent.Builder> splashFragmentSubcomponentBuilderProvider;

  private Provider<WelcomeFragmentSubcomponent.Builder> welcomeFragmentSubcomponentBuilderProvider;

  private Provider<CreateAccountFragmentComponent.Builder> createAccountFragmentSubcomponentBuilderProvider;

  private Provider<LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;

  private Provider<HomeRoastFragmentSubcomponent.Builder> homeRoastFragmentSubcomponentBuilderProvider;

  private Provider<GameFragmentSubcomponent.Builder> gameFragmentSubcomponentBuilderProvider;

  private Provider<GameActivitySubcomponent.Builder> gameActivitySubcomponentBuilderProvider;

  private Provider<GameConfigFragmentComponent.Builder> gameConfigFragmentComponentBuilderProvider;

  private Provider<ProfileFragmentComponent.Builder> profileFragmentComponentBuilderProvider;

  private Provider<RulesSubcomponent.Builder> rulesSubcomponentBuilderProvider;

  private Provider<HowToVoteSubcomponent.Builder> howToVoteSubcomponentBuilderProvider;

  private Provider<GameListSubcomponent.Builder> gameListSubcomponentBuilderProvider;

  private Provider<RankFragmentComponent.Builder> rankFragmentComponentBuilderProvider;

  private Provider<ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;

  private Provider<ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;

  private Provider<HomeFragmentComponent.Builder> homeFragmentComponentBuilderProvider;

  private Provider<EditProfileActivitySubcomponent.Builder> editProfileActivitySubcomponentBuilderProvider;

  /**
   * Wraps the seeded App instance; it is the start of the App to Context to SharedPreferencesStore
   * chain.
   */
  private Provider<App> appProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  /**
   * Bound to the single SharedPreferencesStore through a raw cast; UserRepository,
   * WarningViewModel and LogoutInteractor all read this one instance.
   */
  private Provider<Preferences> preferencesProvider;

  /**
   * Holds a DataUnwrapAdapterFactory provider made by TypeFactoryFactory; it is unscoped, but its
   * only reader is the Gson factory, whose result is kept.
   */
  private Provider<DataUnwrapAdapterFactory> typeFactoryProvider;

  private Provider<DateDeserializer> dateDeserializerProvider;

  /**
   * One Gson per component, handed to the converter factory, UserRepository, UserServiceImpl,
   * SocketClient, CreateAccountViewModel and EditProfileViewModel.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Starts as an empty DelegateFactory and is filled by setDelegate in initialize; every user of
   * the API takes this field, not the finished ApiService.
   */
  private Provider<ApiService> delegateProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<TokenRefreshAuthenticator> tokenAuthenticatorProvider;

  /**
   * The single OkHttpClient; both the Retrofit singleton and every SocketClient receive this same
   * instance.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Converter.Factory> converterFactoryProvider;

  /**
   * REST base URL from NetworkModule; unscoped, but only the Retrofit singleton reads it, so it is
   * evaluated once.
   */
  private Provider<String> baseUrlProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiRepository> apiRepositoryProvider;

  private Provider<PostRepository> postRepositoryProvider;

  private Provider<GetPostsInteractor> getPostsInteractorProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  /**
   * Unscoped on its own; its only reader is the DoubleCheck behind userServiceProvider, so one
   * UserServiceImpl exists per component.
   */
  private Provider<UserServiceImpl> userServiceImplProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<RegisterUserInteractor> registerUserInteractorProvider;

  private Provider<CreateAccountViewModel> createAccountViewModelProvider;

  private Provider<LoginInteractor> loginInteractorProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<WarningViewModel> warningViewModelProvider;

  /**
   * Socket base URL; unscoped, read only by the Request singleton, so one read per component.
   */
  private Provider<String> baseSocketUrlProvider;

  /**
   * One okhttp Request per component, reused by every SocketClient that is built.
   */
  private Provider<Request> socketRequestProvider;

  private Provider<SocketClient> socketClientProvider;

  /**
   * The same Provider object as socketClientProvider, exposed under the ChatSocket type with no
   * scoping added.
   */
  private Provider<ChatSocket> chatSocketProvider;

  private Provider<GetUserProfileInteractor> getUserProfileInteractorProvider;

  private Provider<GameViewModel> gameViewModelProvider;

  private Provider<LogoutInteractor> logoutInteractorProvider;

  private Provider<HomeProfileViewModel> homeProfileViewModelProvider;

  private Provider<GetRankingInteractor> getRankingInteractorProvider;

  private Provider<RankingViewModel> rankingViewModelProvider;

  private Provider<ReportUserProfileInteractor> reportUserProfileInteractorProvider;

  private Provider<BlockUserInteractor> blockUserInteractorProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<UpdateProfileInteractor> updateProfileInteractorProvider;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Keys are concrete classes, so the two ProfileFragment classes, home.profile and
    // ui.profile, get separate entries. The 18 passed to newMapBuilder is a sizing hint matching
    // the eighteen puts; a repeated key would silently overwrite the earlier entry. The raw
    // Provider casts are unchecked, because a Provider of a subcomponent builder is not a Provider
    // of AndroidInjector.Factory under Java generics, so a wrong type would surface only when the
    // entry is used. build() returns an unmodifiable map.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentBuilderProvider).put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentBuilderProvider).put(CreateAccountFragment.class, (Provider) createAccountFragmentSubcomponentBuilderProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider).put(HomeRoastFragment.class, (Provider) homeRoastFragmentSubcomponentBuilderProvider).put(GameFragment.class, (Provider) gameFragmentSubcomponentBuilderProvider).put(GameActivity.class, (Provider) gameActivitySubcomponentBuilderProvider).put(GameConfigFragment.class, (Provider) gameConfigFragmentComponentBuilderProvider).put(com.norrara.presentation.home.profile.ProfileFragment.class, (Provider) profileFragmentComponentBuilderProvider).put(RulesFragment.class, (Provider) rulesSubcomponentBuilderProvider).put(HowToVoteFragment.class, (Provider) howToVoteSubcomponentBuilderProvider).put(PlayerListFragment.class, (Provider) gameListSubcomponentBuilderProvider).put(RankFragment.class, (Provider) rankFragmentComponentBuilderProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentComponentBuilderProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Keyed by ViewModel class, with ten entries matching the sizing hint. The map is rebuilt on
   * every call, but its values are the fields set in initialize, so building it creates no
   * ViewModel. For example, a get on the LoginViewModel entry runs LoginViewModelFactory, which
   * builds a new LoginInteractor around the one shared UserService. The raw casts are unchecked in
   * the same way as in the injector map.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(10).put(MainViewModel.class, (Provider) mainViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(CreateAccountViewModel.class, (Provider) createAccountViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(WarningViewModel.class, (Provider) warningViewModelProvider).put(GameViewModel.class, (Provider) gameViewModelProvider).put(HomeProfileViewModel.class, (Provider) homeProfileViewModelProvider).put(RankingViewModel.class, (Provider) rankingViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(EditProfileViewModel.class, (Provider) editProfileViewModelProvider).build();
  }

  /**
   * Private, so it is reached only through Builder.build. That method always passes new module
   * objects, and the graph is fully wired before the constructor returns.
   */
  private AppComponentImpl(NetworkModule networkModule, SocketModule socketModule,
      App application) {

    initialize(networkModule, socketModule, application);
  }

  /**
   * Each call makes a new ViewModelFactory over a newly built map. Every screen injection below
   * calls it once, so screens never share a factory object, though they do share the singletons
   * behind its providers.
   */
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Entry point for building the graph: call seedInstance with the App, then build.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the Provider object held in a field at that
   * moment, so a field read before its own assignment would hand null to that factory.
   * Dependencies are therefore assigned before their users, and the one cycle goes through the
   * delegate. No line here calls get, so nothing in the graph is constructed yet.
   */
  private void initialize(final NetworkModule networkModule, final SocketModule socketModule,
      final App application) {
    // The builder providers depend on nothing but the enclosing component, which already exists,
    // so they can be assigned first in any order.
    this.mainActivitySubcomponentBuilderProvider = new MainActivitySubcomponentBuilderProvider(this);
    this.splashFragmentSubcomponentBuilderProvider = new SplashFragmentSubcomponentBuilderProvider(this);
    this.welcomeFragmentSubcomponentBuilderProvider = new WelcomeFragmentSubcomponentBuilderProvider(this);
    this.createAccountFragmentSubcomponentBuilderProvider = new CreateAccountFragmentSubcomponentBuilderProvider(this);
    this.loginFragmentSubcomponentBuilderProvider = new LoginFragmentSubcomponentBuilderProvider(this);
    this.homeRoastFragmentSubcomponentBuilderProvider = new HomeRoastFragmentSubcomponentBuilderProvider(this);
    this.gameFragmentSubcomponentBuilderProvider = new GameFragmentSubcomponentBuilderProvider(this);
    this.gameActivitySubcomponentBuilderProvider = new GameActivitySubcomponentBuilderProvider(this);
    this.gameConfigFragmentComponentBuilderProvider = new GameConfigFragmentComponentBuilderProvider(this);
    this.profileFragmentComponentBuilderProvider = new ProfileFragmentComponentBuilderProvider(this);
    this.rulesSubcomponentBuilderProvider = new RulesSubcomponentBuilderProvider(this);
    this.howToVoteSubcomponentBuilderProvider = new HowToVoteSubcomponentBuilderProvider(this);
    this.gameListSubcomponentBuilderProvider = new GameListSubcomponentBuilderProvider(this);
    this.rankFragmentComponentBuilderProvider = new RankFragmentComponentBuilderProvider(this);
    this.profileFragmentSubcomponentBuilderProvider = new ProfileFragmentSubcomponentBuilderProvider(this);
    this.profileActivitySubcomponentBuilderProvider = new ProfileActivitySubcomponentBuilderProvider(this);
    this.homeFragmentComponentBuilderProvider = new HomeFragmentComponentBuilderProvider(this);
    this.editProfileActivitySubcomponentBuilderProvider = new EditProfileActivitySubcomponentBuilderProvider(this);
    this.appProvider = InstanceFactory.create(application);
    // ContextFactory derives the Context from the App provider; it is unscoped and read only by
    // SharedPreferencesStoreFactory on the next line.
    this.contextProvider = ContextFactory.create(appProvider);
    // Unscoped on its own; it becomes a single instance only through the DoubleCheck on the next
    // line, which is its only reader.
    this.sharedPreferencesStoreProvider = SharedPreferencesStoreFactory.create(contextProvider);
    this.preferencesProvider = (Provider) DoubleCheck.provider(sharedPreferencesStoreProvider);
    // The adapter factory and the date deserializer are both unscoped and read only by the Gson
    // factory, so each is built once, when Gson is first requested.
    this.typeFactoryProvider = TypeFactoryFactory.create(networkModule);
    this.dateDeserializerProvider = DateDeserializerFactory.create(networkModule);
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModule, typeFactoryProvider, dateDeserializerProvider));
    // The API service depends on objects that depend on it, so it is bound later through a delegate.
    this.delegateProvider = new DelegateFactory<>();
    // UserRepository takes the delegate rather than a finished ApiService. This closes the cycle
    // UserManager to UserRepository to ApiService to Retrofit to OkHttpClient to
    // TokenRefreshAuthenticator, which needs both UserManager and ApiService again.
    this.userRepositoryProvider = UserRepositoryFactory.create(preferencesProvider, gsonProvider, delegateProvider);
    // One UserManager for the component; the interceptor, authenticator, socket client,
    // UserServiceImpl, several ViewModels and the injected screens all see this instance.
    // userRepositoryProvider is read only here.
    this.userManagerProvider = (Provider) DoubleCheck.provider(userRepositoryProvider);
    // The interceptor and the authenticator are each made once, and both receive the shared
    // UserManager. The authenticator also takes the delegate, so it reaches the same ApiService as
    // the rest of the app.
    this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create(networkModule, userManagerProvider));
    this.tokenAuthenticatorProvider = DoubleCheck.provider(TokenAuthenticatorFactory.create(networkModule, delegateProvider, userManagerProvider));
    // One client is built from that interceptor and authenticator; Retrofit and SocketClient both
    // take this provider, so they share the instance.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, authInterceptorProvider, tokenAuthenticatorProvider));
    // Converter factory made once from the shared Gson, then passed to Retrofit.
    this.converterFactoryProvider = DoubleCheck.provider(ConverterFactoryFactory.create(networkModule, gsonProvider));
    this.baseUrlProvider = BaseUrlFactory.create(networkModule);
    // Retrofit singleton from the shared client, converter factory and base URL. Its only reader
    // is the ApiFactory on the next line.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, okHttpClientProvider, converterFactoryProvider, baseUrlProvider));
    // Fills the delegate with the ApiService singleton built from Retrofit. It must run after
    // retrofitProvider is assigned and before anything calls get on delegateProvider, because
    // Dagger's DelegateFactory fails a get while empty. It also rejects a second setDelegate, so
    // this runs once per component.
    DelegateFactory.setDelegate(delegateProvider, DoubleCheck.provider(ApiFactory.create(networkModule, retrofitProvider)));
    // ApiRepository reaches the API through the delegate; it is wrapped once and exposed as
    // PostRepository below.
    this.apiRepositoryProvider = ApiRepositoryFactory.create(delegateProvider);
    // Single PostRepository; apiRepositoryProvider is read only here.
    this.postRepositoryProvider = (Provider) DoubleCheck.provider(apiRepositoryProvider);
    // GetPostsInteractor and MainViewModel are unscoped, so every MainViewModel request builds a
    // new interactor around the single PostRepository.
    this.getPostsInteractorProvider = GetPostsInteractorFactory.create(postRepositoryProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(getPostsInteractorProvider);
    // SplashViewModel receives only the shared UserManager.
    this.splashViewModelProvider = SplashViewModelFactory.create(userManagerProvider);
    // UserServiceImpl takes the delegate, UserManager and Gson. The DoubleCheck on the next line
    // makes one instance, and the raw cast exposes it as UserService. Eight interactor providers
    // and the GameConfigFragment and GameFragment injections read it.
    this.userServiceImplProvider = UserServiceImplFactory.create(delegateProvider, userManagerProvider, gsonProvider);
    this.userServiceProvider = (Provider) DoubleCheck.provider(userServiceImplProvider);
    // The register and login interactors are unscoped, so each CreateAccountViewModel or
    // LoginViewModel gets its own interactor around the shared UserService.
    this.registerUserInteractorProvider = RegisterUserInteractorFactory.create(userServiceProvider);
    // CreateAccountViewModel receives Gson as well as the register interactor.
    this.createAccountViewModelProvider = CreateAccountViewModelFactory.create(gsonProvider, registerUserInteractorProvider);
    this.loginInteractorProvider = LoginInteractorFactory.create(userServiceProvider);
    this.loginViewModelProvider = LoginViewModelFactory.create(loginInteractorProvider);
    // WarningViewModel reads the shared Preferences directly, with no interactor between them.
    this.warningViewModelProvider = WarningViewModelFactory.create(preferencesProvider);
    this.baseSocketUrlProvider = BaseSocketUrlFactory.create(socketModule);
    // The Request singleton is built from the socket URL once, on first use, and every
    // SocketClient later gets that same object.
    this.socketRequestProvider = DoubleCheck.provider(SocketRequestFactory.create(socketModule, baseSocketUrlProvider));
    // SocketClient is built from the shared Request, OkHttpClient, Gson and UserManager; it is not
    // wrapped in DoubleCheck.
    this.socketClientProvider = SocketClientFactory.create(socketRequestProvider, okHttpClientProvider, gsonProvider, userManagerProvider);
    // Each GameViewModel gets a SocketClient of its own, so a finished match's view model, cleared
    // after the next match has started, closes only its own socket.
    this.chatSocketProvider = (Provider) socketClientProvider;
    // One unscoped provider, read by both GameViewModel and ProfileViewModel, so each of those
    // ViewModels gets its own interactor.
    this.getUserProfileInteractorProvider = GetUserProfileInteractorFactory.create(userServiceProvider);
    // GameViewModel takes a ChatSocket of its own plus the shared UserManager and a profile
    // interactor.
    this.gameViewModelProvider = GameViewModel_Factory.create(chatSocketProvider, userManagerProvider, getUserProfileInteractorProvider);
    // The logout interactor takes both UserService and Preferences; HomeProfileViewModel and
    // ProfileViewModel each receive a new one.
    this.logoutInteractorProvider = LogoutInteractorFactory.create(userServiceProvider, preferencesProvider);
    this.homeProfileViewModelProvider = HomeProfileViewModelFactory.create(logoutInteractorProvider);
    this.getRankingInteractorProvider = GetRankingInteractorFactory.create(userServiceProvider);
    // RankingViewModel takes the ranking interactor and the shared UserManager.
    this.rankingViewModelProvider = RankingViewModelFactory.create(getRankingInteractorProvider, userManagerProvider);
    this.reportUserProfileInteractorProvider = ReportUserProfileInteractorFactory.create(userServiceProvider);
    this.blockUserInteractorProvider = BlockUserInteractorFactory.create(userServiceProvider);
    // ProfileViewModel takes the profile, report, block and logout interactors plus UserManager.
    // Its factory is written fully qualified because no import covers it.
    this.profileViewModelProvider = com.norrara.presentation.ui.profile.ProfileViewModelFactory.create(getUserProfileInteractorProvider, reportUserProfileInteractorProvider, userManagerProvider, blockUserInteractorProvider, logoutInteractorProvider);
    this.updateProfileInteractorProvider = UpdateProfileInteractorFactory.create(userServiceProvider);
    // Last binding in the graph. The ViewModel map reads this field only later, when
    // getViewModelFactory runs, so every field it needs is set by then.
    this.editProfileViewModelProvider = EditProfileViewModelFactory.create(gsonProvider, updateProfileInteractorProvider);
  }

  @Override
  public void inject(App instance) {
    // The only injection the root component exposes; everything else is reached through the
    // dispatchers set in injectApp.
    injectApp(instance);
  }

  /**
   * Every call builds a new eighteen-entry map and a new dispatcher, with an empty string-keyed
   * map as the second argument. The five framework-type getters here all use the same class map,
   * so each one can only resolve those eighteen classes.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
    ) {
    // Same class map as the Activity dispatcher, typed for BroadcastReceiver.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
    ) {
    // Same class map, typed for ContentProvider.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Used by injectApp and, through AppComponentImpl.this, by each activity subcomponent as its
   * framework Fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    // Same class map, typed for Service.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Sets the five dispatchers and then calls injectSetInjected. In dagger.android's
   * DaggerApplication that call records that the members were injected. A new AppInitializerImpl
   * is created directly here rather than through a provider, so it takes nothing from the graph.
   */
  private App injectApp(App instance) {
    dagger.android.DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    dagger.android.DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    dagger.android.DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    dagger.android.DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    dagger.android.DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    dagger.android.DaggerApplication_MembersInjector.injectSetInjected(instance);
    AppMembersInjector.injectAppInitializer(instance, new AppInitializerImpl());
    return instance;
  }

  /**
   * Injects EditProfileActivity. The activity passed to the constructor is accepted and dropped,
   * and every binding comes from the outer component.
   */
  private final class EditProfileActivitySubcomponentImpl implements EditProfileActivitySubcomponent {
    private EditProfileActivitySubcomponentImpl(
        EditProfileActivity instance) {
    }

    /**
     * Hides the outer method of the same name. This version returns an androidx Fragment
     * dispatcher over the shared eighteen-entry map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Sets the androidx fragment dispatcher, then the framework one, then a new ViewModelFactory,
     * then the UserManager singleton; each setter writes a separate field, so the order does not
     * matter.
     */
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The outer method has to be named through AppComponentImpl.this because the inner one hides
      // it. Without the qualifier the call would resolve to the androidx dispatcher, whose type
      // does not fit this parameter.
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // userManagerProvider is wrapped in DoubleCheck, so this is the same UserManager that every
      // other consumer receives.
      EditProfileActivityMembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(EditProfileActivity instance) {
      // The instance returned by the helper is discarded; injection works by mutating the activity
      // in place.
      injectEditProfileActivity(instance);
    }
  }

  final class EditProfileActivitySubcomponentBuilder implements EditProfileActivitySubcomponent.Builder {

    @Override
    public EditProfileActivitySubcomponent create(EditProfileActivity instance) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new EditProfileActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Injects HomeFragment: its child fragment dispatcher, a ViewModelFactory and the shared
   * UserManager.
   */
  private final class HomeFragmentComponentImpl implements HomeFragmentComponent {
    private HomeFragmentComponentImpl(
        HomeFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * A fragment gets one dispatcher, for its child fragments, where an activity gets two.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      HomeFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeFragment instance) {
      injectHomeFragment(instance);
    }
  }

  final class HomeFragmentComponentBuilder implements HomeFragmentComponent.Builder {

    @Override
    public HomeFragmentComponent create(HomeFragment instance) {
      // Rejects a null fragment before the subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new HomeFragmentComponentImpl(instance);
    }
  }

  /**
   * Injects ProfileActivity; unlike EditProfileActivity, it receives no UserManager, only the two
   * dispatchers and the factory.
   */
  private final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(
        ProfileActivity instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(ProfileActivity instance) {
      injectProfileActivity(instance);
    }
  }

  final class ProfileActivitySubcomponentBuilder implements ProfileActivitySubcomponent.Builder {

    @Override
    public ProfileActivitySubcomponent create(ProfileActivity instance) {
      // Null check first; the subcomponent it returns holds no reference to the activity.
      Preconditions.checkNotNull(instance);
      return new ProfileActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Handles the ui.profile ProfileFragment, the imported one; the home.profile class is
   * handled by ProfileFragmentComponentImpl.
   */
  private final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(
        ProfileFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // The same UserManager singleton that HomeFragment and EditProfileActivity receive.
      ProfileFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileFragment instance) {
      injectProfileFragment(instance);
    }
  }

  final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentSubcomponent.Builder {

    @Override
    public ProfileFragmentSubcomponent create(ProfileFragment instance) {
      // Creates a subcomponent for the imported ui.profile ProfileFragment only; the home.profile
      // class goes through ProfileFragmentComponentBuilder.
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Injects RankFragment with only the child dispatcher and a ViewModelFactory; no singleton is
   * set directly on it.
   */
  private final class RankFragmentComponentImpl implements RankFragmentComponent {
    private RankFragmentComponentImpl(
        RankFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private RankFragment injectRankFragment(RankFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(RankFragment instance) {
      injectRankFragment(instance);
    }
  }

  final class RankFragmentComponentBuilder implements RankFragmentComponent.Builder {

    @Override
    public RankFragmentComponent create(RankFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RankFragmentComponentImpl(instance);
    }
  }

  /**
   * Injects PlayerListFragment, which is the key this subcomponent's builder provider is stored
   * under in the injector map.
   */
  private final class GameListSubcomponentImpl implements GameListSubcomponent {
    private GameListSubcomponentImpl(
        PlayerListFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Only the child dispatcher and the factory, as with the other list-style screens.
     */
    private PlayerListFragment injectPlayerListFragment(PlayerListFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(PlayerListFragment instance) {
      injectPlayerListFragment(instance);
    }
  }

  final class GameListSubcomponentBuilder implements GameListSubcomponent.Builder {

    @Override
    public GameListSubcomponent create(PlayerListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GameListSubcomponentImpl(instance);
    }
  }

  /**
   * Injects HowToVoteFragment with the child dispatcher and a ViewModelFactory, and nothing else.
   */
  private final class HowToVoteSubcomponentImpl implements HowToVoteSubcomponent {
    private HowToVoteSubcomponentImpl(
        HowToVoteFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private HowToVoteFragment injectHowToVoteFragment(HowToVoteFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(HowToVoteFragment instance) {
      injectHowToVoteFragment(instance);
    }
  }

  final class HowToVoteSubcomponentBuilder implements HowToVoteSubcomponent.Builder {

    @Override
    public HowToVoteSubcomponent create(HowToVoteFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HowToVoteSubcomponentImpl(instance);
    }
  }

  /**
   * Injects RulesFragment, with the same two members as HowToVoteFragment.
   */
  private final class RulesSubcomponentImpl implements RulesSubcomponent {
    private RulesSubcomponentImpl(
        RulesFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private RulesFragment injectRulesFragment(RulesFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(RulesFragment instance) {
      injectRulesFragment(instance);
    }
  }

  final class RulesSubcomponentBuilder implements RulesSubcomponent.Builder {

    @Override
    public RulesSubcomponent create(RulesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RulesSubcomponentImpl(instance);
    }
  }

  /**
   * Handles the home.profile ProfileFragment, written fully qualified to tell it apart
   * from the imported ui.profile class; it receives only the ViewModel factory.
   */
  private final class ProfileFragmentComponentImpl implements ProfileFragmentComponent {
    private ProfileFragmentComponentImpl(
        com.norrara.presentation.home.profile.ProfileFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * No UserManager is set here, unlike the injection of the ui.profile fragment.
     */
    private com.norrara.presentation.home.profile.ProfileFragment injectProfileFragment(com.norrara.presentation.home.profile.ProfileFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(com.norrara.presentation.home.profile.ProfileFragment instance) {
      injectProfileFragment(instance);
    }
  }

  final class ProfileFragmentComponentBuilder implements ProfileFragmentComponent.Builder {

    @Override
    public ProfileFragmentComponent create(
        com.norrara.presentation.home.profile.ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentComponentImpl(instance);
    }
  }

  /**
   * Injects GameConfigFragment. It is one of the two screens that receive the UserService
   * singleton directly instead of only through ViewModels.
   */
  private final class GameConfigFragmentComponentImpl implements GameConfigFragmentComponent {
    private GameConfigFragmentComponentImpl(
        GameConfigFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private GameConfigFragment injectGameConfigFragment(GameConfigFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // The same UserService instance that backs all eight interactor providers.
      GameConfigFragmentMembersInjector.injectUserService(instance, userServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(GameConfigFragment instance) {
      injectGameConfigFragment(instance);
    }
  }

  final class GameConfigFragmentComponentBuilder implements GameConfigFragmentComponent.Builder {

    @Override
    public GameConfigFragmentComponent create(GameConfigFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GameConfigFragmentComponentImpl(instance);
    }
  }

  /**
   * Injects GameActivity with the same three members as MainActivity: two fragment dispatchers and
   * a ViewModelFactory.
   */
  private final class GameActivitySubcomponentImpl implements GameActivitySubcomponent {
    private GameActivitySubcomponentImpl(
        GameActivity instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private GameActivity injectGameActivity(GameActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework dispatcher comes from the outer component; the androidx one on the line
      // above comes from this subcomponent's own getter.
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(GameActivity instance) {
      injectGameActivity(instance);
    }
  }

  final class GameActivitySubcomponentBuilder implements GameActivitySubcomponent.Builder {

    @Override
    public GameActivitySubcomponent create(GameActivity instance) {
      Preconditions.checkNotNull(instance);
      return new GameActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Injects GameFragment, the second screen that takes UserService directly.
   */
  private final class GameFragmentSubcomponentImpl implements GameFragmentSubcomponent {
    private GameFragmentSubcomponentImpl(
        GameFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private GameFragment injectGameFragment(GameFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // The shared UserService singleton; GameViewModel, also reachable through the factory set on
      // the line above, gets its own new ChatSocket.
      GameFragmentMembersInjector.injectUserService(instance, userServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(GameFragment instance) {
      injectGameFragment(instance);
    }
  }

  final class GameFragmentSubcomponentBuilder implements GameFragmentSubcomponent.Builder {

    @Override
    public GameFragmentSubcomponent create(GameFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GameFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Injects HomeRoastFragment with only the child dispatcher and a ViewModelFactory.
   */
  private final class HomeRoastFragmentSubcomponentImpl implements HomeRoastFragmentSubcomponent {
    private HomeRoastFragmentSubcomponentImpl(
        HomeRoastFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private HomeRoastFragment injectHomeRoastFragment(HomeRoastFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(HomeRoastFragment instance) {
      injectHomeRoastFragment(instance);
    }
  }

  final class HomeRoastFragmentSubcomponentBuilder implements HomeRoastFragmentSubcomponent.Builder {

    @Override
    public HomeRoastFragmentSubcomponent create(HomeRoastFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomeRoastFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Injects LoginFragment. Login itself runs through LoginViewModel, which is built on demand from
   * the map.
   */
  private final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(
        LoginFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(LoginFragment instance) {
      injectLoginFragment(instance);
    }
  }

  final class LoginFragmentSubcomponentBuilder implements LoginFragmentSubcomponent.Builder {

    @Override
    public LoginFragmentSubcomponent create(LoginFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LoginFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Injects CreateAccountFragment with the child dispatcher and a ViewModelFactory.
   */
  private final class CreateAccountFragmentComponentImpl implements CreateAccountFragmentComponent {
    private CreateAccountFragmentComponentImpl(
        CreateAccountFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(CreateAccountFragment instance) {
      injectCreateAccountFragment(instance);
    }
  }

  final class CreateAccountFragmentSubcomponentBuilder implements CreateAccountFragmentComponent.Builder {

    @Override
    public CreateAccountFragmentComponent create(CreateAccountFragment instance) {
      // Null check, then a new subcomponent; the builder itself is stateless, so reusing it would
      // give an equal result.
      Preconditions.checkNotNull(instance);
      return new CreateAccountFragmentComponentImpl(instance);
    }
  }

  /**
   * Injects WelcomeFragment with the child dispatcher and a ViewModelFactory.
   */
  private final class WelcomeFragmentSubcomponentImpl implements WelcomeFragmentSubcomponent {
    private WelcomeFragmentSubcomponentImpl(
        WelcomeFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(WelcomeFragment instance) {
      injectWelcomeFragment(instance);
    }
  }

  final class WelcomeFragmentSubcomponentBuilder implements WelcomeFragmentSubcomponent.Builder {

    @Override
    public WelcomeFragmentSubcomponent create(WelcomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WelcomeFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Injects SplashFragment; SplashViewModel, which takes UserManager, is reachable through the
   * factory set here.
   */
  private final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
    private SplashFragmentSubcomponentImpl(
        SplashFragment instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(SplashFragment instance) {
      injectSplashFragment(instance);
    }
  }

  final class SplashFragmentSubcomponentBuilder implements SplashFragmentSubcomponent.Builder {

    @Override
    public SplashFragmentSubcomponent create(SplashFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SplashFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Injects MainActivity. For example, when MainActivity is injected, its class is looked up in
   * the injector map, and MainActivitySubcomponentBuilderProvider.get returns a new builder.
   * create then builds this subcomponent, and inject sets the activity's two dispatchers and
   * ViewModelFactory.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(
        MainActivity instance) {
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }
  }

  final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {

    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      // Null check, then a new subcomponent for the activity.
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Static, so it holds no component. Each build() makes fresh NetworkModule and SocketModule
   * objects and a new graph; two builds share no singletons even for the same App.
   */
  private static final class Builder extends AppComponent.Builder {
    /**
     * Null until seedInstance runs. build checks it and throws IllegalStateException naming App if
     * it was never set.
     */
    private App application;

    @Override
    public void seedInstance(App application) {
      // A null App is rejected here, before build can be reached.
      Preconditions.checkNotNull(application);
      this.application = application;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, App.class);
      // The modules are constructed here with no arguments, so this builder offers no way to
      // supply other module objects.
      return new AppComponentImpl(new NetworkModule(), new SocketModule(), application);
    }
  }

  // Each hands out a new builder of its subcomponent; all of them build from this component.
  private final class MainActivitySubcomponentBuilderProvider implements Provider<MainActivitySubcomponent.Builder> {
    /**
     * The component argument is ignored; as an inner class this provider already reaches the
     * enclosing component, which every builder it returns builds against.
     */
    MainActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public MainActivitySubcomponent.Builder get() {
      // Builders hold no state, so a new one per injection carries nothing over from an earlier
      // screen.
      return new MainActivitySubcomponentBuilder();
    }
  }

  private final class SplashFragmentSubcomponentBuilderProvider implements Provider<SplashFragmentSubcomponent.Builder> {
    SplashFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public SplashFragmentSubcomponent.Builder get() {
      // New builder per get, used each time a SplashFragment is injected.
      return new SplashFragmentSubcomponentBuilder();
    }
  }

  private final class WelcomeFragmentSubcomponentBuilderProvider implements Provider<WelcomeFragmentSubcomponent.Builder> {
    WelcomeFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public WelcomeFragmentSubcomponent.Builder get() {
      // New builder per get for WelcomeFragment injections.
      return new WelcomeFragmentSubcomponentBuilder();
    }
  }

  private final class CreateAccountFragmentSubcomponentBuilderProvider implements Provider<CreateAccountFragmentComponent.Builder> {
    CreateAccountFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public CreateAccountFragmentComponent.Builder get() {
      // Returns CreateAccountFragmentSubcomponentBuilder, the class that implements
      // CreateAccountFragmentComponent.Builder.
      return new CreateAccountFragmentSubcomponentBuilder();
    }
  }

  private final class LoginFragmentSubcomponentBuilderProvider implements Provider<LoginFragmentSubcomponent.Builder> {
    LoginFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public LoginFragmentSubcomponent.Builder get() {
      // New builder per get for LoginFragment injections.
      return new LoginFragmentSubcomponentBuilder();
    }
  }

  private final class HomeRoastFragmentSubcomponentBuilderProvider implements Provider<HomeRoastFragmentSubcomponent.Builder> {
    HomeRoastFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public HomeRoastFragmentSubcomponent.Builder get() {
      return new HomeRoastFragmentSubcomponentBuilder();
    }
  }

  private final class GameFragmentSubcomponentBuilderProvider implements Provider<GameFragmentSubcomponent.Builder> {
    GameFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public GameFragmentSubcomponent.Builder get() {
      // New builder per get; each GameFragment injection gets its own subcomponent.
      return new GameFragmentSubcomponentBuilder();
    }
  }

  private final class GameActivitySubcomponentBuilderProvider implements Provider<GameActivitySubcomponent.Builder> {
    GameActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public GameActivitySubcomponent.Builder get() {
      return new GameActivitySubcomponentBuilder();
    }
  }

  private final class GameConfigFragmentComponentBuilderProvider implements Provider<GameConfigFragmentComponent.Builder> {
    GameConfigFragmentComponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public GameConfigFragmentComponent.Builder get() {
      // New builder per get for GameConfigFragment injections.
      return new GameConfigFragmentComponentBuilder();
    }
  }

  private final class ProfileFragmentComponentBuilderProvider implements Provider<ProfileFragmentComponent.Builder> {
    /**
     * Serves the home.profile ProfileFragment entry of the injector map.
     */
    ProfileFragmentComponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public ProfileFragmentComponent.Builder get() {
      return new ProfileFragmentComponentBuilder();
    }
  }

  private final class RulesSubcomponentBuilderProvider implements Provider<RulesSubcomponent.Builder> {
    RulesSubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public RulesSubcomponent.Builder get() {
      return new RulesSubcomponentBuilder();
    }
  }

  private final class HowToVoteSubcomponentBuilderProvider implements Provider<HowToVoteSubcomponent.Builder> {
    HowToVoteSubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public HowToVoteSubcomponent.Builder get() {
      return new HowToVoteSubcomponentBuilder();
    }
  }

  private final class GameListSubcomponentBuilderProvider implements Provider<GameListSubcomponent.Builder> {
    /**
     * Serves the PlayerListFragment entry of the injector map.
     */
    GameListSubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public GameListSubcomponent.Builder get() {
      return new GameListSubcomponentBuilder();
    }
  }

  private final class RankFragmentComponentBuilderProvider implements Provider<RankFragmentComponent.Builder> {
    RankFragmentComponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public RankFragmentComponent.Builder get() {
      return new RankFragmentComponentBuilder();
    }
  }

  private final class ProfileFragmentSubcomponentBuilderProvider implements Provider<ProfileFragmentSubcomponent.Builder> {
    /**
     * Serves the ui.profile ProfileFragment entry, the second of the two ProfileFragment keys.
     */
    ProfileFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public ProfileFragmentSubcomponent.Builder get() {
      return new ProfileFragmentSubcomponentBuilder();
    }
  }

  private final class ProfileActivitySubcomponentBuilderProvider implements Provider<ProfileActivitySubcomponent.Builder> {
    ProfileActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public ProfileActivitySubcomponent.Builder get() {
      return new ProfileActivitySubcomponentBuilder();
    }
  }

  private final class HomeFragmentComponentBuilderProvider implements Provider<HomeFragmentComponent.Builder> {
    HomeFragmentComponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public HomeFragmentComponent.Builder get() {
      // New builder per get for HomeFragment injections.
      return new HomeFragmentComponentBuilder();
    }
  }

  private final class EditProfileActivitySubcomponentBuilderProvider implements Provider<EditProfileActivitySubcomponent.Builder> {
    EditProfileActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    }

    @Override
    public EditProfileActivitySubcomponent.Builder get() {
      // The last of the eighteen builder providers; a new builder per EditProfileActivity
      // injection.
      return new EditProfileActivitySubcomponentBuilder();
    }
  }
}
