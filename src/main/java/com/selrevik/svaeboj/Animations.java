/*
 * Animates accordion rows. toggleArrow turns an indicator view, expand grows a view from zero to
 * its full content height, and collapse shrinks a view from its last measured height to zero and
 * then hides it. Both height animations run for 200 ms and rewrite the view's layout params height
 * on every frame. expand casts the view's parent to View, so the view must already be attached to
 * a parent.
 */
package com.selrevik.svaeboj;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

//*** Раскрытие и сворачивание списков (аккордеон)
public class Animations {

    /**
     * Returns isExpanded unchanged, so a caller can turn the arrow and keep the state in one
     * expression. true turns the arrow to 180 degrees and false turns it back to 0.
     */
    public static boolean toggleArrow(View view, boolean isExpanded) {
        if (isExpanded) {
            view.animate().setDuration(200).rotation(180);
        } else {
            view.animate().setDuration(200).rotation(0);
        }
        return isExpanded;
    }

    public static void expand(View view) {
        // The view is measured at the parent's current width as an exact width, with no limit on
        // height, so targetHeight is the full content height at that width.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Height is set to 0 before the view becomes VISIBLE, so the view does not show at full
        // size for a frame before the animation starts.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT instead of the measured
                // number, so later content changes still resize the view. For example, a
                // targetHeight of 300 at time 0.5 gives 150.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static void collapse(View view) {
        // Starts from the last measured height, so the view should already have been laid out. For
        // example, 300 at time 0.25 gives 300 - 75 = 225.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden rather than sized to 0. Its height keeps
                // the last in-between value, and expand overwrites it before showing the view
                // again.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(200);
        view.startAnimation(animation);
    }
}
