package com.norrara.presentation.ui.game.gamescreen;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.norrara.models.User;
import com.norrara.presentation.R;
import com.norrara.presentation.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * OpenTok session callbacks for the game screen. Each publisher is named with its user id as text,
 * and incoming stream names are matched against the roaster ids.
 */
public final class GameSessionListener implements Session.SessionListener {
    GameSessionListener(GameFragment gamefragment) {
        fragment = gamefragment;
    }
    @Override
    public final void onConnected(Session session) {
        Timber.d("onConnected", new Object[0]);
        // Only player roles publish. A detached fragment, seen as a null context, skips publishing
        // entirely.
        if(GameFragment.isPlayerRole(fragment) && fragment.getContext() != null) {
            Context context = fragment.getContext();
            // The stream name carries the local user id so that stream handlers can match it to a
            // roaster.
            GameFragment.setPublisherLocal(fragment, (new Publisher.Builder(context)).name(String.valueOf(GameFragment.getViewModel(fragment).getLocalUserId())).build());
            PublisherKit publisherkit = GameFragment.getPublisherLocal(fragment);
            if(publisherkit != null) {
                BaseVideoRenderer basevideorenderer = publisherkit.getRenderer();
                // Fill scaling crops the video to cover its frame instead of letterboxing it.
                if(basevideorenderer != null)
                    basevideorenderer.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
            }

            PublisherKit publisherkit1 = GameFragment.getPublisherLocal(fragment);
            if(publisherkit1 != null)
                publisherkit1.setPublisherListener(new PublisherEventLogger());
            // The local camera view goes into the bottom frame.
            View view = fragment.findViewById(R.id.gameFrameBottom);
            FrameLayout framelayout = (FrameLayout)view;
            if(framelayout != null) {
                PublisherKit publisherkit3 = GameFragment.getPublisherLocal(fragment);
                framelayout.addView(publisherkit3 != null ? publisherkit3.getView() : null);
            }
            PublisherKit publisherkit2 = GameFragment.getPublisherLocal(fragment);
            if(publisherkit2 != null)
                publisherkit2.setPublishAudio(!GameFragment.isMuteAudio(fragment));
            // Publishing comes last, after the renderer, the listener, the view and the audio
            // state are configured.
            Session session1 = GameFragment.getVideoSession(fragment);
            if(session1 != null) {
                PublisherKit publisher = GameFragment.getPublisherLocal(fragment);
                session1.publish(publisher);
            }
        }
    }
    @Override
    public final void onDisconnected(Session session) {
        View view = fragment.findViewById(R.id.gameIncludeDisconnectTop);
        if(view != null)
            ViewExtensionsKt.show$default(view, false, 1, null);
        View view1 = fragment.findViewById(R.id.gameIncludeDisconnectBottom);
        if(view1 != null)
            ViewExtensionsKt.show$default(view1, false, 1, null);
        String s = (new StringBuilder()).append("onDisconnected ").append(session).toString();
        Timber.d(s, new Object[0]);
    }
    @Override
    public final void onError(Session session, OpentokError opentokerror) {
        String s = null;
        View view = fragment.findViewById(R.id.gameIncludeDisconnectTop);
        if(view != null)
            ViewExtensionsKt.show$default(view, false, 1, null);
        View view1 = fragment.findViewById(R.id.gameIncludeDisconnectBottom);
        if(view1 != null)
            ViewExtensionsKt.show$default(view1, false, 1, null);
        StringBuilder builder = (new StringBuilder()).append("onError ").append(session).append(' ');
        String s1;
        if(opentokerror != null)
            s1 = opentokerror.getMessage();
        else
            s1 = null;
        s = builder.append(s1).toString();
        Timber.d(s, new Object[0]);
    }

    /**
     * The dropped stream's name is parsed as an int. A null or non-numeric name gives null, which
     * still equals a null top roaster or a null id, so the top branch runs.
     */
    @Override
    public final void onStreamDropped(Session session, Stream stream) {
        Timber.d("onStreamDropped", new Object[0]);
        String s;
        Integer integer = null;
        Integer userId;
        if(stream != null)
            s = stream.getName();
        else
            s = null;
        if(s != null)
            userId = StringsKt.toIntOrNull(s);
        else
            userId = null;
        User user = GameFragment.getRoasterTop(fragment);
        // The top roaster's stream is held in the "bottom" subscriber field and shown in
        // gameFrameTop. The bottom roaster's stream is the reverse. Keep this in step with
        // onStreamReceived.
        if(!Intrinsics.areEqual(userId, user != null ? user.getId() : null)) {
            User user2 = GameFragment.getRoasterBottom(fragment);
            if(user2 != null)
                integer = user2.getId();
            if(Intrinsics.areEqual(userId, integer)) {
                View view1 = fragment.findViewById(R.id.gameIncludeDisconnectBottom);
                if(view1 != null)
                    ViewExtensionsKt.show$default(view1, false, 1, null);
                // The frame is cleared only if a subscriber was set. removeAllViews also removes
                // any local publisher view in gameFrameBottom.
                if(GameFragment.getSubscribeTopView(fragment) != null) {
                    GameFragment.setSubscribeTopView(fragment, null);
                    View view2 = fragment.findViewById(R.id.gameFrameBottom);
                    FrameLayout framelayout = (FrameLayout)view2;
                    if(framelayout != null)
                        framelayout.removeAllViews();
                }
            }
        } else {
            // Top roaster dropped: show its overlay and release the subscriber that renders into
            // gameFrameTop.
            View view = fragment.findViewById(R.id.gameIncludeDisconnectTop);
            if(view != null)
                ViewExtensionsKt.show$default(view, false, 1, null);
            if(GameFragment.getSubscribeBottomView(fragment) != null) {
                GameFragment.setSubscribeBottomView(fragment, null);
                View view3 = fragment.findViewById(R.id.gameFrameTop);
                FrameLayout framelayout1 = (FrameLayout)view3;
                if(framelayout1 != null)
                    framelayout1.removeAllViews();
            }
        }
    }

    @Override
    public final void onStreamReceived(Session session, Stream stream) {
        Timber.d("onStreamReceived", new Object[0]);
        String s = (new StringBuilder()).append("Stream name: ").append(stream != null ? stream.getName() : null).toString();
        Timber.d(s, new Object[0]);
        String s1;
        if(stream != null)
            s1 = stream.getName();
        else
            s1 = null;
        User user = GameFragment.getRoasterTop(fragment);
        if(!Intrinsics.areEqual(s1, String.valueOf(user != null ? user.getId() : null))) {
            String s2;
            if(stream != null)
                s2 = stream.getName();
            else
                s2 = null;
            User user2 = GameFragment.getRoasterBottom(fragment);
            // A stream that matches neither roaster is logged and otherwise ignored.
            if(Intrinsics.areEqual(s2, String.valueOf(user2 != null ? user2.getId() : null))) {
                GameFragment gamefragment1 = fragment;
                Context context = gamefragment1.requireContext();
                // requireContext throws if the fragment is no longer attached when the stream
                // arrives.
                GameFragment.setSubscribeTopView(gamefragment1, (new Subscriber.Builder(context, stream)).build());
                SubscriberKit subscriberkit = GameFragment.getSubscribeTopView(fragment);
                if(subscriberkit != null) {
                    BaseVideoRenderer basevideorenderer = subscriberkit.getRenderer();
                    if(basevideorenderer != null)
                        basevideorenderer.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
                }
                Session session1 = GameFragment.getVideoSession(fragment);
                if(session1 != null) {
                    SubscriberKit subscriber = GameFragment.getSubscribeTopView(fragment);
                    // The subscription is made before the view is added to the frame.
                    session1.subscribe(subscriber);
                }
                View view = fragment.findViewById(R.id.gameFrameBottom);
                FrameLayout framelayout = (FrameLayout)view;
                SubscriberKit subscriberkit1 = GameFragment.getSubscribeTopView(fragment);
                View view1 = null;
                if(subscriberkit1 != null)
                    view1 = subscriberkit1.getView();
                framelayout.addView(view1);
            }
        } else {
            // Top roaster's stream: subscribe it through the bottom subscriber field and render it
            // into gameFrameTop.
            GameFragment gamefragment = fragment;
            Context context1 = gamefragment.requireContext();
            GameFragment.setSubscribeBottomView(gamefragment, (new Subscriber.Builder(context1, stream)).build());
            SubscriberKit subscriberkit2 = GameFragment.getSubscribeBottomView(fragment);
            if(subscriberkit2 != null) {
                BaseVideoRenderer basevideorenderer1 = subscriberkit2.getRenderer();
                if(basevideorenderer1 != null)
                    basevideorenderer1.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
            }
            Session session2 = GameFragment.getVideoSession(fragment);
            if(session2 != null) {
                SubscriberKit subscriber1 = GameFragment.getSubscribeBottomView(fragment);
                session2.subscribe(subscriber1);
            }
            View view2 = fragment.findViewById(R.id.gameFrameTop);
            FrameLayout framelayout1 = (FrameLayout)view2;
            SubscriberKit subscriberkit3 = GameFragment.getSubscribeBottomView(fragment);
            View view3 = null;
            if(subscriberkit3 != null)
                view3 = subscriberkit3.getView();
            framelayout1.addView(view3);
        }
    }

    final GameFragment fragment;
}
