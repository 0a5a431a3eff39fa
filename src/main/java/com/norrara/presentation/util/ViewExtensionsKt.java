/*
 * Extension helpers for views: reading text, switching visibility, loading images with Glide, and
 * running short fade, scale, rotation and count-up animations. fadeIn and fadeOut pair with
 * FadeInEndListener and FadeOutEndListener, which set the final visibility when the alpha
 * animation ends. scale chains into ScaleUpRunnable, and animatePerc drives PercentUpdateListener.
 * The $default methods stand in for Kotlin default arguments, with mask bits marking which
 * arguments fall back to their defaults.
 */
package com.norrara.presentation.util;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.norrara.presentation.R;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final String txt(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$txt");
        return textView.getText().toString();
    }

    public static final void gone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$gone");
        view.setVisibility(View.GONE);
    }

    /**
     * Bit 2 of mask resets circleCrop to false and bit 4 resets placeholderId to null. For
     * example, load$default(view, url, true, 5, 2, null) loads with no crop but keeps placeholder
     * 5.
     */
    public static void load$default(ImageView imageView, String url, boolean circleCrop, Integer placeholderId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            circleCrop = false;
        }
        if ((mask & 4) != 0) {
            placeholderId = null;
        }
        load(imageView, url, circleCrop, placeholderId);
    }

    /**
     * Bit 1 forces visible to true, so a caller passing mask 1 always makes the view VISIBLE,
     * whatever value it passes.
     */
    public static void show$default(View view, boolean visible, int mask, Object marker) {
        if ((mask & 1) != 0) {
            visible = true;
        }
        show(view, visible);
    }

    /**
     * False makes the view GONE, so it is removed from layout and never made INVISIBLE.
     */
    public static final void show(View view, boolean visible) {
        Intrinsics.checkParameterIsNotNull(view, "$this$show");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final void loadDrawable(ImageView imageView, int resId) {
        Intrinsics.checkParameterIsNotNull(imageView, "$this$loadDrawable");
        // Uses CrossFadeFactory, so the fade runs even for drawables from the memory cache, unlike
        // load(ImageView, int), which uses the default cross-fade.
        RequestBuilder request = Glide.with(imageView.getContext()).load(Integer.valueOf(resId));
        request.transition(DrawableTransitionOptions.with(CrossFadeFactory.INSTANCE));
        request.into(imageView);
    }

    public static final void load(ImageView imageView, String url, boolean circleCrop, Integer placeholderId) {
        Intrinsics.checkParameterIsNotNull(imageView, "$this$load");
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url);
        Intrinsics.checkExpressionValueIsNotNull(request.transition(DrawableTransitionOptions.withCrossFade()), "Glide.with(context)\n    …nOptions.withCrossFade())");
        // Crop and placeholder are both optional: a null placeholderId leaves no placeholder, and
        // circleCrop false keeps the image's own shape.
        if (circleCrop) {
            RequestBuilder<Drawable> apply = request.apply(RequestOptions.circleCropTransform());
            Intrinsics.checkExpressionValueIsNotNull(apply, "g.apply(RequestOptions.circleCropTransform())");
            request = apply;
        }
        if (placeholderId != null) {
            RequestBuilder<Drawable> placeholder = request.placeholder(placeholderId.intValue());
            Intrinsics.checkExpressionValueIsNotNull(placeholder, "g.placeholder(placeholder)");
            request = placeholder;
        }
        request.into(imageView);
    }

    public static final void rotateMicUp(ImageButton imageButton) {
        Intrinsics.checkParameterIsNotNull(imageButton, "$this$rotateMicUp");
        // Rotation is absolute: 0 turns the button back upright, and rotateMicDown turns it to -90
        // degrees, a quarter turn counter-clockwise.
        imageButton.animate().rotation(0.0f).start();
    }

    public static final void fadeOut(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$fadeOut");
        fadeOut(view, 500L);
    }

    public static final void fadeOut(View view, long duration) {
        Intrinsics.checkParameterIsNotNull(view, "$this$fadeOut");
        // Only a VISIBLE view fades out; an INVISIBLE or GONE view is left as it is.
        // clearAnimation drops any running animation before the new one starts.
        if (view.getVisibility() == View.VISIBLE) {
            view.setAlpha(1.0f);
            // Mask 1 makes this call show the view, keeping it VISIBLE until the end listener
            // hides it.
            show$default(view, false, 1, null);
            view.clearAnimation();
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(duration);
            alphaAnimation.setAnimationListener(new FadeOutEndListener(view));
            view.startAnimation(alphaAnimation);
        }
    }

    public static final void load(ImageView imageView, int resId) {
        Intrinsics.checkParameterIsNotNull(imageView, "$this$load");
        RequestBuilder request = Glide.with(imageView.getContext()).load(Integer.valueOf(resId));
        request.transition(DrawableTransitionOptions.withCrossFade());
        request.into(imageView);
    }

    public static final void rotateMicDown(ImageButton imageButton) {
        Intrinsics.checkParameterIsNotNull(imageButton, "$this$rotateMicDown");
        imageButton.animate().rotation(-90.0f).start();
    }

    public static final void fadeIn(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$fadeIn");
        fadeIn(view, 500L);
    }

    public static final void fadeIn(View view, long duration) {
        Intrinsics.checkParameterIsNotNull(view, "$this$fadeIn");
        // Any view that is not VISIBLE, whether INVISIBLE or GONE, is faded in; a view already
        // VISIBLE is left as it is.
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0.0f);
            show$default(view, false, 1, null);
            view.clearAnimation();
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(duration);
            alphaAnimation.setAnimationListener(new FadeInEndListener(view));
            view.startAnimation(alphaAnimation);
        }
    }

    public static final void showErrorIcon(EditText editText) {
        Intrinsics.checkParameterIsNotNull(editText, "$this$showErrorIcon");
        // The warning icon goes in the end (right) slot at its intrinsic size. clearErrorIcon
        // passes 0 for all four slots, which removes every compound drawable, not only this icon.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warning, 0);
    }

    public static final void animatePerc(TextView textView, int percent) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$animatePerc");
        // Counts up from 0 to percent over the animator's default duration; for example, percent
        // 75 ends showing 75%.
        ValueAnimator animator = ValueAnimator.ofInt(0, percent);
        animator.addUpdateListener(new PercentUpdateListener(textView));
        animator.start();
    }

    public static final void popIn(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$popIn");
        // Shows the view growing from nothing to full size, as scale does for text.
        view.setVisibility(View.VISIBLE);
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
    }

    public static final void scale(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$scale");
        textView.setScaleX(0.0f);
        textView.setScaleY(0.0f);
        // Both axes start at 0, so the text grows out from its pivot; ScaleUpRunnable runs once
        // this 700 ms animation ends.
        textView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(700).withEndAction(new ScaleUpRunnable(textView)).start();
    }

    public static final void clearErrorIcon(EditText editText) {
        Intrinsics.checkParameterIsNotNull(editText, "$this$clearErrorIcon");
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
