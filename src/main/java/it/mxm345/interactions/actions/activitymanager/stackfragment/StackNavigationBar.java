/*
 * A navigation bar view with optional home, back (left) and right buttons and a title. init reads
 * its colors, drawables and title from XML attributes and inflates the bar's layout into this
 * view. onFinishInflate then binds the child views and applies those values. Every setter below
 * dereferences the child views, so it must not run before that binding. updateButtonsLayout turns
 * a ButtonsBarStatus into per-button show or hide calls. Each call acts only when mConfiguration
 * enables that button, and button clicks are forwarded to the NavActionListener.
 */
package it.mxm345.interactions.actions.activitymanager.stackfragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.mxm345.R;
import it.mxm345.ui.animation.core.AnimationManager;
import it.mxm345.ui.animation.core.AnimationManagerListener;
import it.mxm345.ui.animation.core.TransitionType;

public class StackNavigationBar extends RelativeLayout
{
    private static final boolean CONFIG_HAVE_TITLE = false;
    /**
     * These defaults apply when the matching attribute is absent; init always overwrites the RED
     * field initializers with the attribute or the default.
     */
    private static final int DEFAULT_TITLE_COLOR = Color.WHITE;
    private TextView mTvTitle;
    private ImageView mIvDrawableLeft;
    private ImageView mIvDrawableHomeLeft;
    private ImageView mIvDrawableRight;
    private NavActionListener mNavActionListener;
    /**
     * By default the back and right buttons can be toggled and the home button cannot.
     */
    private StackBarConfiguration mConfiguration = StackBarConfiguration.BACK_AND_RIGHT;
    private String mTitle;
    private int mTitleColor = Color.RED;
    private Drawable mDrawableLeftIco;
    private Drawable mDrawableRightIco;
    private Drawable mDrawableLeftHomeIco;
    private static final int DEFAULT_BACKGROUND_COLOR = Color.TRANSPARENT;
    private int mBackgroundColor = Color.RED;
    private Drawable mBackgroundDrawable;
    /**
     * These record the last requested visibility; the home flag lets a repeated show request
     * return early and is read again when the fade finishes.
     */
    private boolean leftHomeVisible = false;
    private boolean leftVisible = false;
    private boolean rightVisible = false;
    /**
     * Used as the context for AnimationManager when the home button fades in, so it must be set
     * through setActivity before that happens.
     */
    private Activity mActivity;


    /**
     * The layout requested from updateButtonsLayout; ONLY_LEFT covers both the home and back
     * buttons.
     */
    protected enum ButtonsBarStatus {
        ONLY_LEFT,
        ONLY_RIGHT,
        ALL,
        NONE
    }

    /**
     * Which buttons may be toggled: HOME_NOT_RIGHT allows home; BACK_NOT_RIGHT allows back;
     * ALL_LEFT_NOT_RIGHT allows home and back; HOME_AND_RIGHT allows home and right;
     * BACK_AND_RIGHT allows back and right; ALL allows all three; ONLY_RIGHT allows right; NONE
     * allows none. See the is...Enable methods.
     */
    public enum StackBarConfiguration {
        HOME_NOT_RIGHT,
        BACK_NOT_RIGHT,
        ALL_LEFT_NOT_RIGHT,
        HOME_AND_RIGHT,
        BACK_AND_RIGHT,
        ALL,
        ONLY_RIGHT,
        NONE
    };

    public interface NavActionListener {
        void onNavHomeClick();
        void onNavLeftClick();
        void onNavRightClick();
    }

    public StackNavigationBar(Context context) {
        super(context);
        init(context, null, 0);
        // No XML inflation triggers onFinishInflate for a view built in code, so it is called
        // here; without it the child views stay unbound and the setters would fail.
        onFinishInflate();
    }

    public StackNavigationBar(Context context, AttributeSet attrs) {
        // When the view comes from XML, the inflater calls onFinishInflate after this constructor.
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StackNavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // With null attrs (the code constructor), no attribute has a value, so the getColor calls
        // return their defaults and the drawables stay null.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.StackNavigationBar,
                defStyle,
                0);

        mTitle = a.getString(R.styleable.StackNavigationBar_titleText);
        mTitleColor = a.getColor(R.styleable.StackNavigationBar_titleColor, DEFAULT_TITLE_COLOR);
        mBackgroundColor = a.getColor(R.styleable.StackNavigationBar_backgroundColor, DEFAULT_BACKGROUND_COLOR);
        if (a.hasValue(R.styleable.StackNavigationBar_backgroundDrawable))
        {
            mBackgroundDrawable =  a.getDrawable(R.styleable.StackNavigationBar_backgroundDrawable);
            // setCallback(this) makes invalidations from the drawable redraw this view.
            mBackgroundDrawable.setCallback(this);
        }
        if (a.hasValue(R.styleable.StackNavigationBar_drawableLeftIco))
        {
            mDrawableLeftIco =  a.getDrawable(R.styleable.StackNavigationBar_drawableLeftIco);
            mDrawableLeftIco.setCallback(this);
        }
        if (a.hasValue(R.styleable.StackNavigationBar_drawableLeftHomeIco))
        {
            mDrawableLeftHomeIco =  a.getDrawable(R.styleable.StackNavigationBar_drawableLeftHomeIco);
            mDrawableLeftHomeIco.setCallback(this);
        }
        if (a.hasValue(R.styleable.StackNavigationBar_drawableRightIco))
        {
            mDrawableRightIco =  a.getDrawable(R.styleable.StackNavigationBar_drawableRightIco);
            mDrawableRightIco.setCallback(this);
        }

        // The TypedArray must not be read after recycle, so every value is extracted first.
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this view as its parent, which is what lets onFinishInflate
        // find the title and button views by id.
        inflater.inflate(R.layout.stack_navigation_bar, this);
    }

    public void setConfiguration(StackBarConfiguration configuration) {
        mConfiguration = configuration;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTvTitle = findViewById(R.id.stack_nav_title);
        mIvDrawableRight = findViewById(R.id.stack_nav_right_bt);
        mIvDrawableLeft = findViewById(R.id.stack_nav_left_bt);
        mIvDrawableHomeLeft = findViewById(R.id.stack_nav_left_home_bt);

        //init all
        setTitle(mTitle);
        setDrawableLeftHomeIco(mDrawableLeftHomeIco);
        setDrawableLeftIco(mDrawableLeftIco);
        setDrawableRightIco(mDrawableRightIco);
        // setBackgroundColor goes through setBackground, which overwrites mBackgroundDrawable.
        Drawable backgroundDrawable = mBackgroundDrawable;
        // The color is applied first and the saved drawable second, so a background drawable
        // attribute wins over the color; with no drawable, setBackground ignores null and the
        // color stays.
        setBackgroundColor(mBackgroundColor);
        setBackground(backgroundDrawable);

        // All three buttons start hidden whatever drawables were set above, which matches the
        // false visibility flags; updateButtonsLayout shows them later.
        mIvDrawableHomeLeft.setVisibility(View.GONE);
        mIvDrawableLeft.setVisibility(View.GONE);
        mIvDrawableRight.setVisibility(View.GONE);
    }

    @Override
    public void setBackgroundColor(int color)  {
        // The value is recorded as well as applied, so mBackgroundColor tracks the current color.
        mBackgroundColor = color;
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackground(Drawable background)
    {
        // A null value is stored but leaves the current background in place, so
        // setBackground(null) does not clear it.
        mBackgroundDrawable = background;
        if (mBackgroundDrawable != null)
            super.setBackground(mBackgroundDrawable);
    }

    public void setDrawableRightIco(Drawable drawableRightIco)
    {
        // The image view is visible only when a drawable is given. The click listener is set again
        // on each call and reads the listener field at click time, so clicks before
        // setNavActionListener are ignored.
        mDrawableRightIco = drawableRightIco;

        if (mDrawableRightIco != null) {
            mIvDrawableRight.setVisibility(View.VISIBLE);
            mIvDrawableRight.setImageDrawable(mDrawableRightIco);
        } else {
            mIvDrawableRight.setVisibility(View.GONE);
        }

        mIvDrawableRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNavActionListener != null)
                    mNavActionListener.onNavRightClick();
            }
        });
    }

    public void setDrawableLeftHomeIco(Drawable drawableLeftHomeIco)
    {
        mDrawableLeftHomeIco = drawableLeftHomeIco;

        if (mDrawableLeftHomeIco != null) {
            mIvDrawableHomeLeft.setVisibility(View.VISIBLE);
            mIvDrawableHomeLeft.setImageDrawable(mDrawableLeftHomeIco);
        } else {
            mIvDrawableHomeLeft.setVisibility(View.GONE);
        }

        mIvDrawableHomeLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNavActionListener != null)
                    mNavActionListener.onNavHomeClick();
            }
        });
    }

    public void setDrawableLeftIco(Drawable drawableLeftIco)
    {
        mDrawableLeftIco = drawableLeftIco;

        if (mDrawableLeftIco != null) {
            mIvDrawableLeft.setVisibility(View.VISIBLE);
            mIvDrawableLeft.setImageDrawable(mDrawableLeftIco);
        } else {
            mIvDrawableLeft.setVisibility(View.GONE);
        }

        mIvDrawableLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNavActionListener != null)
                    mNavActionListener.onNavLeftClick();
            }
        });
    }

    public void setTitle(String title) {
        // The text is stored but the title view is always hidden; the text is never put on the
        // TextView here.
        mTitle = title;
        mTvTitle.setVisibility(View.GONE);
    }

    /**
     * Each status calls all three force methods, and each method skips buttons its configuration
     * disables. For example, HOME_AND_RIGHT with ONLY_LEFT shows home, leaves back untouched
     * because isLeftEnable is false, and hides right.
     */
    public void updateButtonsLayout(ButtonsBarStatus barStatus)
    {
        switch (barStatus)
        {
            case ALL:
                forceLeftHomeBtVisible(true);
                forceLeftBtVisible(true);
                forceRightBtVisible(true);
            break;
            case ONLY_LEFT:
                forceLeftHomeBtVisible(true);
                forceLeftBtVisible(true);
                forceRightBtVisible(false);
            break;
            case ONLY_RIGHT:
                forceLeftHomeBtVisible(false);
                forceLeftBtVisible(false);
                forceRightBtVisible(true);
            break;
            case NONE:
                forceLeftHomeBtVisible(false);
                forceLeftBtVisible(false);
                forceRightBtVisible(false);
            break;
        }
    }

    /**
     * Showing is a no-op when already shown. Hiding disables input and hides at once,
     * without animation. Showing fades in using mActivity (set through setActivity) and re-enables
     * input only when the fade finishes.
     */
    protected void forceLeftHomeBtVisible(boolean visible) {
        // A button disabled by the configuration is not touched at all, so its flag and view keep
        // their previous state.
        if (isHomeEnable()) {
            if (visible && leftHomeVisible)
                return;

            leftHomeVisible = visible;
            if (leftHomeVisible == false) {
                mIvDrawableHomeLeft.setEnabled(false);
                mIvDrawableHomeLeft.setFocusable(false);
                mIvDrawableHomeLeft.setClickable(false);
            }

            AnimationManager animationManager = new AnimationManager(mActivity, null);
            if (leftHomeVisible == false) {
            	mIvDrawableHomeLeft.setVisibility(leftHomeVisible ? View.VISIBLE:View.GONE);
                return;
            }
            animationManager.animateView(mIvDrawableHomeLeft, TransitionType.FADE_IN_MEDIUM, false, true, 0l);
            animationManager.start(new AnimationManagerListener() {
                @Override public void onFinish() {
                    // The flag is checked again because a hide may arrive while the fade runs;
                    // without this check the finished fade would re-enable input on a hidden
                    // button.
                    if (leftHomeVisible == false) {
                        mIvDrawableHomeLeft.setVisibility(View.GONE);
                    } else {
                        mIvDrawableHomeLeft.setEnabled(true);
                        mIvDrawableHomeLeft.setFocusable(true);
                        mIvDrawableHomeLeft.setClickable(true);
                    }
                }
            });
        }
    }

    protected void forceLeftBtVisible(boolean visible) {
        // Unlike the home button, this one neither animates nor returns early; visibility and
        // input state change at once on every call.
        if (isLeftEnable()) {
        	leftVisible = visible;
        	mIvDrawableLeft.setVisibility(leftVisible ? View.VISIBLE:View.GONE);
            if (leftVisible == false) {
                mIvDrawableLeft.setEnabled(false);
                mIvDrawableLeft.setFocusable(false);
                mIvDrawableLeft.setClickable(false);
            } else {
                mIvDrawableLeft.setEnabled(true);
                mIvDrawableLeft.setFocusable(true);
                mIvDrawableLeft.setClickable(true);
            }
        }
    }

    protected void forceRightBtVisible(boolean visible) {
        if (isRightEnable()) {
        	rightVisible = visible;
        	mIvDrawableRight.setVisibility(rightVisible ? View.VISIBLE:View.GONE);
            if (rightVisible == false) {
                mIvDrawableRight.setEnabled(false);
                mIvDrawableRight.setFocusable(false);
                mIvDrawableRight.setClickable(false);
            } else {
                mIvDrawableRight.setEnabled(true);
                mIvDrawableRight.setFocusable(true);
                mIvDrawableRight.setClickable(true);
            }
        }
    }

    /**
     * Right is toggleable for BACK_AND_RIGHT, HOME_AND_RIGHT, ALL and ONLY_RIGHT.
     */
    protected boolean isRightEnable() {
        return (mConfiguration == StackBarConfiguration.BACK_AND_RIGHT ||
                mConfiguration == StackBarConfiguration.HOME_AND_RIGHT ||
                mConfiguration == StackBarConfiguration.ALL ||
                mConfiguration == StackBarConfiguration.ONLY_RIGHT);
    }

    protected boolean isLeftEnable() {
        return (mConfiguration == StackBarConfiguration.BACK_AND_RIGHT ||
                mConfiguration == StackBarConfiguration.BACK_NOT_RIGHT ||
                mConfiguration == StackBarConfiguration.ALL_LEFT_NOT_RIGHT ||
                mConfiguration == StackBarConfiguration.ALL);
    }

    protected boolean isHomeEnable() {
        return (mConfiguration == StackBarConfiguration.HOME_AND_RIGHT ||
                mConfiguration == StackBarConfiguration.HOME_NOT_RIGHT ||
                mConfiguration == StackBarConfiguration.ALL_LEFT_NOT_RIGHT ||
                mConfiguration == StackBarConfiguration.ALL);
    }

    protected void setNavActionListener(NavActionListener navActionListener) {
        // Click handlers read this field when the click happens, so it can be set before or after
        // the drawables.
        mNavActionListener = navActionListener;
    }

}
