package com.norrara.presentation.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrara.models.Role;
import com.norrara.presentation.R;
import com.norrara.presentation.base.BaseActivity;
import com.norrara.presentation.home.HomeFragment;
import com.norrara.presentation.splash.SplashFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

@kotlin.Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0014R\u0016\u0010\u0003\u001a\u0004\u0018\u00010\u00048BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\b8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\t\u0010\n\u00a8\u0006\u0010", d2 = {"Lcom/norrara/presentation/ui/main/MainActivity;", "Lcom/norrara/presentation/ui/base/BaseActivity;", "()V", "role", "Lcom/norrara/models/Role;", "getRole", "()Lcom/norrara/models/Role;", "skipSplash", "", "getSkipSplash", "()Z", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "presentation_release"}, mv = {1, 1, 15})
public final class MainActivity extends BaseActivity {
    public static final MainActivity.Companion Companion = new MainActivity.Companion(null);
    
    private final Role getRole() {
        Intent intent = getIntent();
        Bundle extras;
        Serializable serializable;
        if (intent != null && (extras = intent.getExtras()) != null) {
            serializable = extras.getSerializable("EXTRA_ROLE");
        } else {
            serializable = null;
        }
        return serializable instanceof Role ? (Role) serializable : null;
    }
    
    private final boolean getSkipSplash() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                return extras.getBoolean("SKIP_SPLASH");
            }
        }
        return false;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A recreated activity (after a rotation) keeps the fragment it restored
        if (savedInstanceState != null) {
            return;
        }
        if (!getSkipSplash()) {
            BaseActivity.setCurrentFragment$default(this, new SplashFragment(), true, null, 4, null);
            return;
        }
        BaseActivity.setCurrentFragment$default(this, HomeFragment.Companion.newInstance(getRole()), true, null, 4, null);
    }
    
    public MainActivity() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }

        // Falls back to a null role when the role argument is left out.
        public static void launch$default(MainActivity.Companion companion, Fragment fragment, Role role, int mask, Object marker) {
            companion.launch(fragment, (mask & 2) != 0 ? null : role);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Fragment fragment, Role role) {
            if (fragment.getActivity() != null) {
                Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                intent.putExtra("EXTRA_ROLE", role);
                intent.putExtra("SKIP_SPLASH", true);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                }
            }
        }

        // Falls back to a null role when the role argument is left out.
        public static void launch$default(MainActivity.Companion companion, Activity activity, Role role, int mask, Object marker) {
            companion.launch(activity, (mask & 2) != 0 ? null : role);
        }
        
        public final void launch(Activity activity, Role role) {
            if (activity != null) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("EXTRA_ROLE", role);
                intent.putExtra("SKIP_SPLASH", true);
                activity.startActivity(intent);
            }
        }
    }
}
