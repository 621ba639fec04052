/*
 * A loading overlay that inflates a looping frame-animation loader and fades itself in or out over
 * 200 ms. show() starts the fade-in and arms a Timer, and after 10 seconds that Timer posts hide()
 * to the main thread. hide() fades out and cancels the Timer. Each fade's listener sets the final
 * visibility when the animation ends. onPause hides the view at once and does not touch the Timer.
 */
package it.calrafen.lafeltrinelli.home;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import it.calrafen.R;

import java.util.Timer;
import java.util.TimerTask;

public class FProgress extends RelativeLayout {

    /**
     * Used both as the length of each fade and as the delay of the posted visibility changes.
     */
    private static final int HIDE_ANIMATION_TIME_MILLS = 200;
    /**
     * Multiplied by 1000 when scheduled, so the timeout is 10000 ms.
     */
    private static final int LIMIT_LOADING_SECS = 10;

    private Animation fadeIn;
    private Animation fadeOut;
    /**
     * Timer tasks run on the Timer's own thread. They reach the views through this main-looper
     * Handler.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Timer mTimer = new Timer();

    public FProgress(Context context) {
        super(context);
        init(context);
    }

    public FProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public FProgress(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * All four constructors call this, so both fades are set up the same way whichever constructor
     * inflation uses.
     */
    private void init(Context context) {
        fadeIn = new AlphaAnimation(0, 1);
        fadeOut = new AlphaAnimation(1, 0);

        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(HIDE_ANIMATION_TIME_MILLS);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // NOP
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE keeps the overlay's layout space. A later show() can then fade it back
                // in without a relayout.
                setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // NOP
            }
        });

        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(HIDE_ANIMATION_TIME_MILLS);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // NOP
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // NOP
            }
        });

        // The layout is inflated with this view as its root, so its children attach here. The
        // loader's drawable must be an AnimationDrawable, or the cast on the next line throws.
        View inflate = inflate(context, R.layout.fragment_calrafen_progress_not_transparent, this);        ImageView vGifLoader = inflate.findViewById(R.id.loading);
        AnimationDrawable drawable = (AnimationDrawable) vGifLoader.getDrawable();
        // Setting the callback lets each frame invalidate the ImageView. setVisible(true, true)
        // restarts from the first frame before start() begins playing.
        drawable.setCallback(vGifLoader);
        drawable.setVisible(true, true);
        drawable.start();
    }

    public synchronized void show() {
        // isShown() is true only when this view and all its ancestors are VISIBLE and attached.
        // Otherwise the fade-in's end listener makes it VISIBLE.
        if (!isShown()) {
            startAnimation(fadeIn);
        }
        else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(VISIBLE);
                }
            }, HIDE_ANIMATION_TIME_MILLS);
        }

        // A cancelled Timer cannot schedule again, so a new one is made each time. Calling show()
        // again restarts the 10 s countdown instead of adding a second one.
        mTimer.cancel();

        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // hide() touches the view, so it is posted to the main thread rather than run on
                // the Timer thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
            }
        }, LIMIT_LOADING_SECS * 1000);
    }

    public synchronized void hide() {
        if (isShown()) {
            startAnimation(fadeOut);
        }
        else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(INVISIBLE);
                }
            }, HIDE_ANIMATION_TIME_MILLS);
        }

        // Cancelling drops the pending timeout, so a timeout from an earlier show() won't hide the
        // overlay later.
        mTimer.cancel();
        mTimer.purge();
    }

    /**
     * Hides the view at once with no fade. A Timer armed by show() can still call hide()
     * afterwards.
     */
    public void onPause() {
        setVisibility(INVISIBLE);
    }
}
