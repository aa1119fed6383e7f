/*
 * Swaps a loading layout into the target's place in its parent, keeping the target's index and
 * layout params; dismiss reverses the swap the same way. Every show method goes through
 * showLayout, which sets the spinner, message, retry button and click handling afresh. A later
 * call therefore fully replaces the earlier state.
 */
package com.drabevo.jcairlines.view.widget.loading;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabevo.jcairlines.R;

/**
 * A loading state shown in place of a target view: a spinner with a message, a message with a
 * retry button, or a message (or nothing) that reacts to a click. dismiss puts the target back.
 */
public class LoadingView {

    private final View target;
    private final LinearLayout layout;
    private final ProgressBar progressBar;
    private final TextView messageView;
    private final Button retryButton;

    /**
     * The three children are built once here and are only shown or hidden afterwards.
     */
    public LoadingView(View target) {
        this.target = target;
        layout = new LinearLayout(target.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(target.getContext());
        messageView = new TextView(target.getContext());
        retryButton = new Button(target.getContext());
        retryButton.setText(R.string.retry);
        layout.addView(progressBar);
        layout.addView(messageView);
        layout.addView(retryButton);
    }

    public void show(String message) {
        showLayout(true, message, null, null);
    }

    public void showRetry(String message, View.OnClickListener listener) {
        showLayout(false, message, listener, null);
    }

    public void showClick(String message, View.OnClickListener listener) {
        showLayout(false, message, null, listener);
    }

    public void showListener(View.OnClickListener listener) {
        // A null message clears the text, so only the click handling remains.
        showLayout(false, null, null, listener);
    }

    /**
     * Puts the target back where the loading state stood.
     */
    public void dismiss() {
        // When nothing was shown, the layout has no parent and this does nothing.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(layout);
            parent.removeView(layout);
            parent.addView(target, index, layout.getLayoutParams());
        }
    }

    private void showLayout(boolean loading, String message, View.OnClickListener retry, View.OnClickListener click) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        messageView.setText(message);
        retryButton.setVisibility(retry != null ? View.VISIBLE : View.GONE);
        retryButton.setOnClickListener(retry);
        // setOnClickListener marks the layout clickable even for a null listener, so setClickable
        // must come after it to make a missing listener inert.
        layout.setOnClickListener(click);
        layout.setClickable(click != null);
        // On a repeat call the target already has no parent, so only the contents change. The
        // target must sit in a ViewGroup on the first call for the swap to happen.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(layout, index, target.getLayoutParams());
        }
    }
}
