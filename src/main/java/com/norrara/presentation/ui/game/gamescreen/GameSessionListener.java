/*
 * Handles video session events for a game fragment. When the fragment is in the player role it
 * publishes the local camera, subscribes to the two roasters' streams, and shows disconnect
 * overlays when the session or a roaster's stream goes away. Streams are matched to roasters by
 * name: the local publisher is named with the local user id, and incoming names are compared with
 * the top and bottom roaster ids. The session, publisher and both subscribers live on the fragment
 * and are read and written through its static accessors. The top roaster goes in the
 * subscribeBottomView slot and gameFrameTop, and the bottom roaster in subscribeTopView and
 * gameFrameBottom.
 */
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

public final class GameSessionListener implements Session.SessionListener {
    GameSessionListener(GameFragment owner) {
        fragment = owner;
    }
    @Override
    public final void onConnected(Session session) {
        Timber.d("onConnected");
        // Only the player role publishes, and building the publisher needs a context, so a
        // detached fragment or a non-player role publishes nothing.
        if(GameFragment.isPlayerRole(fragment) && fragment.getContext() != null) {
            Context context = fragment.getContext();
            // The stream name is the local user id as text, for example 17 becomes "17", which is
            // the form onStreamReceived and onStreamDropped match against roaster ids.
            GameFragment.setPublisherLocal(fragment, (new Publisher.Builder(context)).name(String.valueOf(GameFragment.getViewModel(fragment).getLocalUserId())).build());
            PublisherKit publisherForRenderer = GameFragment.getPublisherLocal(fragment);
            if(publisherForRenderer != null) {
                BaseVideoRenderer renderer = publisherForRenderer.getRenderer();
                // These two strings select OpenTok's fill scaling, so the video is scaled to fill
                // its frame.
                if(renderer != null)
                    renderer.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
            }

            PublisherKit publisherForListener = GameFragment.getPublisherLocal(fragment);
            if(publisherForListener != null)
                publisherForListener.setPublisherListener(new PublisherEventLogger());
            // The local preview is put into the bottom frame.
            View frameView = fragment.findViewById(R.id.gameFrameBottom);
            FrameLayout frameBottom = (FrameLayout)frameView;
            if(frameBottom != null) {
                PublisherKit publisherForView = GameFragment.getPublisherLocal(fragment);
                frameBottom.addView(publisherForView != null ? publisherForView.getView() : null);
            }
            PublisherKit publisherForAudio = GameFragment.getPublisherLocal(fragment);
            if(publisherForAudio != null)
                publisherForAudio.setPublishAudio(!GameFragment.isMuteAudio(fragment));
            Session videoSession = GameFragment.getVideoSession(fragment);
            if(videoSession != null) {
                PublisherKit publisherToPublish = GameFragment.getPublisherLocal(fragment);
                // Publishing comes last, after the renderer style, listener, view and audio flag
                // are already set on the publisher.
                videoSession.publish(publisherToPublish);
            }
        }
    }
    @Override
    public final void onDisconnected(Session session) {
        // A session-level disconnect affects both roasters, so both overlays are shown.
        View disconnectTop = fragment.findViewById(R.id.gameIncludeDisconnectTop);
        if(disconnectTop != null)
            ViewExtensionsKt.show$default(disconnectTop, false, 1, null);
        View disconnectBottom = fragment.findViewById(R.id.gameIncludeDisconnectBottom);
        if(disconnectBottom != null)
            ViewExtensionsKt.show$default(disconnectBottom, false, 1, null);
        Timber.d("onDisconnected " + session);
    }
    @Override
    public final void onError(Session session, OpentokError error) {
        // An error is handled like a disconnect; the logged message is null when no error object
        // is given.
        View disconnectTop = fragment.findViewById(R.id.gameIncludeDisconnectTop);
        if(disconnectTop != null)
            ViewExtensionsKt.show$default(disconnectTop, false, 1, null);
        View disconnectBottom = fragment.findViewById(R.id.gameIncludeDisconnectBottom);
        if(disconnectBottom != null)
            ViewExtensionsKt.show$default(disconnectBottom, false, 1, null);
        Timber.d("onError " + session + ' ' + (error != null ? error.getMessage() : null));
    }

    @Override
    public final void onStreamDropped(Session session, Stream stream) {
        Timber.d("onStreamDropped");
        String streamName;
        Integer bottomId = null;
        Integer userId;
        if(stream != null)
            streamName = stream.getName();
        else
            streamName = null;
        // toIntOrNull gives null for a missing or non-numeric name.
        if(streamName != null)
            userId = StringsKt.toIntOrNull(streamName);
        else
            userId = null;
        User roasterTop = GameFragment.getRoasterTop(fragment);
        // A name "42" with top roaster id 42 takes the else branch below. A null userId also lands
        // there when there is no top roaster, because both sides are then null.
        if(!Intrinsics.areEqual(userId, roasterTop != null ? roasterTop.getId() : null)) {
            User roasterBottom = GameFragment.getRoasterBottom(fragment);
            if(roasterBottom != null)
                bottomId = roasterBottom.getId();
            // Reached only when the stream is not the top roaster's. With no bottom roaster,
            // bottomId stays null and only a null userId matches.
            if(Intrinsics.areEqual(userId, bottomId)) {
                View disconnectBottom = fragment.findViewById(R.id.gameIncludeDisconnectBottom);
                if(disconnectBottom != null)
                    ViewExtensionsKt.show$default(disconnectBottom, false, 1, null);
                // The bottom roaster's subscriber is held in the subscribeTopView slot. The frame
                // is emptied only when that slot was set, and then every child of gameFrameBottom
                // is removed.
                if(GameFragment.getSubscribeTopView(fragment) != null) {
                    GameFragment.setSubscribeTopView(fragment, null);
                    View frameBottomView = fragment.findViewById(R.id.gameFrameBottom);
                    FrameLayout frameBottom = (FrameLayout)frameBottomView;
                    if(frameBottom != null)
                        frameBottom.removeAllViews();
                }
            }
        } else {
            View disconnectTop = fragment.findViewById(R.id.gameIncludeDisconnectTop);
            if(disconnectTop != null)
                ViewExtensionsKt.show$default(disconnectTop, false, 1, null);
            // The top roaster's subscriber is held in the subscribeBottomView slot and drawn in
            // gameFrameTop, so those two are cleared here.
            if(GameFragment.getSubscribeBottomView(fragment) != null) {
                GameFragment.setSubscribeBottomView(fragment, null);
                View frameTopView = fragment.findViewById(R.id.gameFrameTop);
                FrameLayout frameTop = (FrameLayout)frameTopView;
                if(frameTop != null)
                    frameTop.removeAllViews();
            }
        }
    }

    @Override
    public final void onStreamReceived(Session session, Stream stream) {
        Timber.d("onStreamReceived");
        Timber.d("Stream name: " + (stream != null ? stream.getName() : null));
        String nameForTop;
        if(stream != null)
            nameForTop = stream.getName();
        else
            nameForTop = null;
        User roasterTop = GameFragment.getRoasterTop(fragment);
        // Names are compared as text against String.valueOf of the id, so id 42 matches only "42".
        // With no top roaster, the id side becomes the text "null".
        if(!Intrinsics.areEqual(nameForTop, String.valueOf(roasterTop != null ? roasterTop.getId() : null))) {
            String nameForBottom;
            if(stream != null)
                nameForBottom = stream.getName();
            else
                nameForBottom = null;
            User roasterBottom = GameFragment.getRoasterBottom(fragment);
            // A stream whose name matches neither roaster is not subscribed to.
            if(Intrinsics.areEqual(nameForBottom, String.valueOf(roasterBottom != null ? roasterBottom.getId() : null))) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                Context context = fragment.requireContext();
                // The subscriber is stored on the fragment first, so onStreamDropped can later
                // find and clear it.
                GameFragment.setSubscribeTopView(fragment, (new Subscriber.Builder(context, stream)).build());
                SubscriberKit subscriberForRenderer = GameFragment.getSubscribeTopView(fragment);
                if(subscriberForRenderer != null) {
                    BaseVideoRenderer renderer = subscriberForRenderer.getRenderer();
                    if(renderer != null)
                        renderer.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
                }
                Session videoSession = GameFragment.getVideoSession(fragment);
                if(videoSession != null) {
                    SubscriberKit subscriberToAdd = GameFragment.getSubscribeTopView(fragment);
                    videoSession.subscribe(subscriberToAdd);
                }
                // The bottom roaster's video goes into gameFrameBottom, the frame onStreamDropped
                // empties for this roaster.
                View frameBottomView = fragment.findViewById(R.id.gameFrameBottom);
                FrameLayout frameBottom = (FrameLayout)frameBottomView;
                SubscriberKit subscriberForView = GameFragment.getSubscribeTopView(fragment);
                View subscriberView = null;
                if(subscriberForView != null)
                    subscriberView = subscriberForView.getView();
                frameBottom.addView(subscriberView);
            }
        } else {
            // Same steps for the top roaster, using the subscribeBottomView slot and gameFrameTop.
            Context context = fragment.requireContext();
            GameFragment.setSubscribeBottomView(fragment, (new Subscriber.Builder(context, stream)).build());
            SubscriberKit subscriberForRenderer = GameFragment.getSubscribeBottomView(fragment);
            if(subscriberForRenderer != null) {
                BaseVideoRenderer renderer = subscriberForRenderer.getRenderer();
                if(renderer != null)
                    renderer.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
            }
            Session videoSession = GameFragment.getVideoSession(fragment);
            if(videoSession != null) {
                SubscriberKit subscriberToAdd = GameFragment.getSubscribeBottomView(fragment);
                videoSession.subscribe(subscriberToAdd);
            }
            View frameTopView = fragment.findViewById(R.id.gameFrameTop);
            FrameLayout frameTop = (FrameLayout)frameTopView;
            SubscriberKit subscriberForView = GameFragment.getSubscribeBottomView(fragment);
            View subscriberView = null;
            if(subscriberForView != null)
                subscriberView = subscriberForView.getView();
            frameTop.addView(subscriberView);
        }
    }

    final GameFragment fragment;
}
