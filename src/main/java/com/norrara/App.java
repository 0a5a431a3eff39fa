package com.norrara;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.opentok.android.AudioDeviceManager;
import com.norrara.di.AppComponentImpl;
import com.norrara.init.AppInitializer;
import com.norrara.presentation.audio.AudioDevice;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

@Metadata(d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\f\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00010\rH\u0014J\u0010\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0011H\u0014J\b\u0010\u0012\u001a\u00020\u000fH\u0016J\b\u0010\u0013\u001a\u00020\u000fH\u0003R\u001e\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"}, d2 = {"Lcom/norrara/App;", "Ldagger/android/DaggerApplication;", "Landroidx/lifecycle/LifecycleObserver;", "()V", "initializer", "Lcom/norrara/inititializers/AppInitializer;", "getInitializer", "()Lcom/norrara/inititializers/AppInitializer;", "setInitializer", "(Lcom/norrara/inititializers/AppInitializer;)V", "mixPanelApi", "Lcom/mixpanel/android/mpmetrics/MixpanelAPI;", "applicationInjector", "Ldagger/android/AndroidInjector;", "attachBaseContext", "", "base", "Landroid/content/Context;", "onCreate", "sendMixPanelData", "app_productionRelease"}, mv = {1, 1, 15})
public final class App extends DaggerApplication implements LifecycleObserver {
    private MixpanelAPI mixPanelApi;
    public AppInitializer initializer;

    // Called when the whole process moves to the background.
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void sendMixPanelData() {
        Timber.d("App closed, sending Mixpanel data");
        MixpanelAPI mixpanel = this.mixPanelApi;
        if (mixpanel != null) {
            mixpanel.flush();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mixPanelApi");
            throw null;
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "base");
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        AndroidInjector<App> injector = AppComponentImpl.builder().create(this);
        Intrinsics.checkExpressionValueIsNotNull(injector, "DaggerAppComponent.builder().create(this)");
        return injector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer appInitializer = this.initializer;
        if (appInitializer != null) {
            appInitializer.initialize(this);
            LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
            Intrinsics.checkExpressionValueIsNotNull(lifecycleOwner, "ProcessLifecycleOwner.get()");
            lifecycleOwner.getLifecycle().addObserver(this);
            MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
            Intrinsics.checkExpressionValueIsNotNull(mixpanel, "MixpanelAPI.getInstance(…ldConfig.MIX_PANEL_TOKEN)");
            this.mixPanelApi = mixpanel;
            new Instabug.Builder(this, "YOUR_INSTABUG_TOKEN").setInvocationEvents(InstabugInvocationEvent.SHAKE).build();
            Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED);
            AudioDeviceManager.setAudioDevice(new AudioDevice(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("initializer");
        throw null;
    }
}
