/*
 * A circular vote badge that flips between selected and unselected each time it is tapped. The
 * constructor inflates the badge layout and puts a click listener on the root, which reaches the
 * private setVoted through the static applyVoted. setVoted stores the flag, passes it to
 * onVoteListener unless listenerEnabled is cleared, and then swaps the background drawable.
 * setIsChecked lets callers set the state from code without that listener call.
 */
package com.norrara.presentation.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrara.presentation.R;
import com.norrara.presentation.util.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VoteView extends FrameLayout {

    private boolean voted;
    private Function1<? super Boolean, Unit> onVoteListener;
    private HashMap viewCache;
    /**
     * Cleared only while setIsChecked runs, so that changes made from code skip onVoteListener.
     */
    private boolean listenerEnabled = true;

    public VoteView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated before any lookup because findCachedViewById keeps whatever
        // findViewById returns, null included.
        View.inflate(context, R.layout.layout_vote_badge, this);

        ((ImageView) findCachedViewById(R.id.voteBadgeBg)).setImageResource(R.drawable.bg_vote_badge_circle);

        ViewGroup voteBadgeRoot = (ConstraintLayout) findCachedViewById(R.id.voteBadgeRoot);
        if (voteBadgeRoot != null) {
            voteBadgeRoot.setOnClickListener(new VoteViewClickListener(this));
        }
    }

    // Bit 2 of the mask marks the attribute set as omitted.
    public VoteView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Static entry point that lets VoteViewClickListener reach the private setVoted.
     */
    public static final void applyVoted(VoteView view, boolean checked) {
        view.setVoted(checked);
    }

    private final void notifyVoteListener(boolean checked) {
        if (listenerEnabled) {
            Function1<? super Boolean, Unit> listener = this.onVoteListener;
            if (listener != null) {
                listener.invoke(checked);
            }
        }
    }

    /**
     * The flag is stored before the listener runs, so a listener that calls isVoted() already sees
     * the new value; the drawable changes after the listener returns.
     */
    private final void setVoted(boolean value) {
        this.voted = value;
        notifyVoteListener(this.voted);
        changeDrawable(this.voted);
    }

    public final boolean isVoted() {
        return voted;
    }

    public final Function1<Boolean, Unit> getOnVoteListener() {
        return (Function1<Boolean, Unit>) onVoteListener;
    }

    public final void setOnVoteListener(Function1<? super Boolean, Unit> onVoteListener) {
        this.onVoteListener = onVoteListener;
    }

    // Changes the state without notifying the listener.
    public final void setIsChecked(boolean checked) {
        listenerEnabled = false;
        setVoted(checked);
        listenerEnabled = true;
    }

    private final void changeDrawable(boolean checked) {
        if (checked) {
            ViewExtensionsKt.loadDrawable((ImageView) findCachedViewById(R.id.voteBadgeBg), R.drawable.bg_vote_badge_circle_selected);
        } else {
            ViewExtensionsKt.loadDrawable((ImageView) findCachedViewById(R.id.voteBadgeBg), R.drawable.bg_vote_badge_circle);
        }
    }

    // Looks up child views by id and caches them.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A stored null reads back as a miss, so an id missing from the layout is looked up again
        // on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
