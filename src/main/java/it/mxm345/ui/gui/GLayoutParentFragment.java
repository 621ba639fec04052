/*
 * Pages through a list of images in a looping pager of child fragments and shows, for the page in
 * front, a title, description, icon and call-to-action button, either as fixed text or inside a
 * panel that expands on click. The static factories put every input into the arguments Bundle,
 * except the images manager, which goes into a field; onCreate reads the Bundle back and
 * onCreateView binds the views. The adapter builds each child from the image index, the pager
 * position modulo the image count, and when the front page changes it calls updateMainUI, which
 * reads the parallel lists at that index. In drag mode, view tree listeners measure the panel to
 * find its collapsed and expanded heights, and a click on the panel animates between them.
 */
package it.mxm345.ui.gui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import it.mxm345.R;
import it.mxm345.core.CTXContextFragment;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXStackFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.ui.animation.core.AnimationManager;
import it.mxm345.ui.animation.core.TransitionType;
import it.mxm345.ui.widgets.PagerSelector;
import it.mxm345.utils.Logger;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragment hosting a pager of {@link ChildFragment}s, one for each image URI,
 * with an optional title, description, icon and call to action for the current page.
 * <p/>
 * In order to instance a new {@link GLayoutParentFragment} please use the newInstance methods.
 */

public class GLayoutParentFragment extends CTXContextFragment implements View.OnClickListener {

    /**
     * Bundle keys shared by the parent's arguments and, for scroll title, drag, show description
     * and position, by each ChildFragment's arguments.
     */
    private static final String TAG = "v.GLayoutItemDescFragment";
    private static final String ARG_IMAGE_URIS =        "image_uri";
    private static final String ARG_TITLES =            "titles";
    private static final String ARG_DESCRIPTIONS =      "descriptions";
    private static final String ARG_SCROLL_TITLE =      "scroll_title";
    private static final String ARG_DRAG_DESC =         "drag_title";
    private static final String ARG_SHOW_DESCRIPTION =  "show_description";
    private static final String ARG_ICONS =             "icons";
    private static final String ARG_CALL_TO_ACTIONS =   "call_to_actions";
    private static final String ARG_SCALET_TYPE =       "scale_type";
    private static final String ARG_CUSTOM_CLICK =      "custom_click";
    private static final String ARG_TRANSPARENCY =      "transparency";
    private static final String ARG_POSITION =          "position";
    /**
     * The title, description, icon and call-to-action lists are parallel to mImageUris: entry i
     * belongs to the page showing image i.
     */
    private ArrayList<String> mTitles;
    private ArrayList<String> mDescriptions;
    private ArrayList<String> mImageUris;
    private boolean mScrollTitle;
    private boolean mDragDescription;
    /**
     * True when the expanded height is not above the collapsed one; the drag icon is then hidden
     * and clicks on the panel are ignored.
     */
    private boolean dragDescLocked = false;
    private boolean mShowDescription;
    /**
     * Whether the drag panel is at its short height. The lock and unlock steps set it to true, and
     * collpaseFade flips it.
     */
    boolean collapsed = false;
    boolean titleVisibility = true;
    boolean descriptionVisibility = true;
    /**
     * Read from the transparency argument, which buildInstance sets only when some title is
     * non-empty; onCreateView uses it to show or hide the transparency view.
     */
    public boolean hasTransparency10 = false;
    private ArrayList<Integer> mIconsRes;
    private ImageView.ScaleType mScaleTypeBg;

    private View dummy;
    private RelativeLayout fragmentLayoutParent;
    private ImageView blockImageBackground;
    private ImageView shadow;
    private TextView blockName;
    private TextView blockDescription;
    private ImageView blockLineSeparator;
    private ImageView blockIcoComponent;
    private StyleGLayout mStyleGLayout;
    private TextView callToActionButton;
    private TextView reservedItem;
    private ImageView mDragIco;
    private LinearLayout blockBlurHeight;
    private TextView blockNameBlur;
    private ImageView bkgDragDescription;
    private TextView blockDummy3LinesDescription;
    private TextView blockDescriptionBlur;
    private TextView blockDescriptionBlurFull;
    private ImageView blockLineSeparatorDrag;
    private RelativeLayout layoutBlockDescription;
    /**
     * Null when no call-to-actions were given, because buildInstance stores the list only when it
     * is not empty.
     */
    private ArrayList<CTXBaseEntity.GlobalCallToAction> mCallToActions;
    boolean mCustomClick;

    /**
     * Pager whose adapter repeats the images so that swiping can go on in both directions.
     */
    private ChildViewPager blockPager;
    private ChildPagerAdapter mChildPagerAdapter;
    private PagerSelector llPagerSelector;
    public int blockImageHeight;
    private ImagesManagerInterface mImagesManager;

    /**
     * One third of the short description's measured height, taken in lockBlockImageHeight.
     */
    int lineDim;

    /**
     * Heights in pixels of the drag panel when expanded (maxHeight) and collapsed (minHeight);
     * both stay 0 until the view tree listeners have measured it.
     */
    double maxHeight;
    double minHeight;

    /**
     * This method allow to build a {@link GLayoutParentFragment} with {@link ChildFragment}
     * @param fragment the fragment extending {@link GLayoutParentFragment} to fill with the arguments
     * @param imageUris List of {@link String} image URIs
     * @param titles List of {@link String} title for the fragments
     * @param descriptions List of {@link String} description for the fragments
     * @param scrollTitle Boolean, if set to true the title scrolls with the images
     * @param showDescription Boolean, if set to false will NOT show the description
     * @param dragDescription Boolean, if set to true will show the title and the description
     *                        in a panel that can be expanded with a click
     * @param imagesManager an instance of {@link ImagesManagerInterface} to retrieve images
     * @param <T> a class that extends {@link GLayoutParentFragment}
     */
    protected static <T extends GLayoutParentFragment> void buildLayout(
            T fragment,
            ArrayList<String> imageUris,
            ArrayList<String> titles,
            ArrayList<String> descriptions,
            ArrayList<Integer> iconsRes ,
            ArrayList<CTXBaseEntity.GlobalCallToAction> callToActions,
            boolean scrollTitle,
            boolean showDescription,
            boolean dragDescription,
            ImageView.ScaleType scaleType,
            ImagesManagerInterface imagesManager
    ) {
        // Fills an existing subclass instance with the given data, with custom click turned off.
        buildInstance(
                imageUris,
                titles,
                descriptions,
                iconsRes,
                callToActions,
                scrollTitle,
                showDescription,
                dragDescription,
                fragment,
                scaleType,
                false,
                imagesManager);
    }

    /**
     * Same as the overload above, but passes customClick on to every child page.
     */
    protected static <T extends GLayoutParentFragment> void buildLayout(
            T fragment,
            ArrayList<String> imageUris,
            ArrayList<String> titles,
            ArrayList<String> descriptions,
            ArrayList<Integer> iconsRes ,
            ArrayList<CTXBaseEntity.GlobalCallToAction> callToActions,
            boolean scrollTitle,
            boolean showDescription,
            boolean dragDescription,
            ImageView.ScaleType scaleType,
            boolean customClick,
            ImagesManagerInterface imagesManager
    ) {
        buildInstance(
                imageUris,
                titles,
                descriptions,
                iconsRes,
                callToActions,
                scrollTitle,
                showDescription,
                dragDescription,
                fragment,
                scaleType,
                customClick,
                imagesManager);
    }



    /**
     * This method allow to create a new {@link GLayoutParentFragment} with {@link ChildFragment}
     * @param imageUris List of {@link String} image URIs
     * @param title {@link String} title used for every fragment
     * @param description {@link String} description used for every fragment
     * @param scrollTitle Boolean, if set to true the title scrolls with the images
     * @param showDescription Boolean, if set to false will NOT show the description
     * @param dragDescription Boolean, if set to true will show the title and the description
     *                        in a panel that can be expanded with a click
     * @return a {@link GLayoutParentFragment} instance
     */
    public static GLayoutParentFragment newInstance(
            ArrayList<String> imageUris,
            String title,
            String description,
            boolean scrollTitle,
            boolean dragDescription,
            boolean showDescription,
            Integer iconRes,
            CTXBaseEntity.GlobalCallToAction callToAction,
            ImageView.ScaleType scaleType,
            boolean customClick,
            ImagesManagerInterface imagesManager) {

        // Builds parallel lists holding the same title, description, icon and call-to-action once
        // per image, e.g. 3 image URIs give 3 copies of each.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> descriptions = new ArrayList<>();
        ArrayList<Integer> iconsRes = new ArrayList<>();
        ArrayList<CTXBaseEntity.GlobalCallToAction> callToActions = new ArrayList<>();

        for (int i = 0; i < imageUris.size(); i++) {
            titles.add(title);
            descriptions.add(description);
            iconsRes.add(iconRes);
            callToActions.add(callToAction);
        }

        // This overload takes dragDescription before showDescription, while buildInstance takes
        // them the other way round; the call below keeps the two apart.
        return newInstance(imageUris, titles, descriptions, iconsRes, callToActions,
            scrollTitle, dragDescription,showDescription,scaleType,customClick,imagesManager);
    }

    /**
     * This method allow to create a new {@link GLayoutParentFragment} with {@link ChildFragment}
     * @param imageUris List of {@link String} image URIs
     * @param titles List of {@link String} title for the fragments
     * @param descriptions List of {@link String} description for the fragments
     * @param scrollTitle Boolean, if set to true the title scrolls with the images
     * @param showDescription Boolean, if set to false will NOT show the description
     * @param dragDescription Boolean, if set to true will show the title and the description
     *                        in a panel that can be expanded with a click
     * @return a {@link GLayoutParentFragment} instance
     */
    public static GLayoutParentFragment newInstance(
            ArrayList<String> imageUris,
            ArrayList<String> titles,
            ArrayList<String> descriptions,
            ArrayList<Integer> iconsRes,
            ArrayList<CTXBaseEntity.GlobalCallToAction> callToActions,
            boolean scrollTitle,
            boolean dragDescription,
            boolean showDescription,
            ImageView.ScaleType mScaleTypeBg,
            boolean customClick,
            ImagesManagerInterface imagesManager) {

        // Unlike buildLayout, this always creates a plain GLayoutParentFragment.
        GLayoutParentFragment fragment = new GLayoutParentFragment();
        buildInstance(
                imageUris,
                titles,
                descriptions,
                iconsRes,
                callToActions,
                scrollTitle,
                showDescription,
                dragDescription,
                fragment,
                mScaleTypeBg,
                customClick,
                imagesManager);
        return fragment;
    }


    /**
     * Writes all page data into a new arguments Bundle and sets it on the fragment, so it is
     * restored with the fragment's arguments.
     */
    private static void buildInstance(
            ArrayList<String> imageUris,
            ArrayList<String> titles,
            ArrayList<String> descriptions,
            ArrayList<Integer> iconsRes,
            ArrayList<CTXBaseEntity.GlobalCallToAction> callToActions,
            boolean scrollTitle,
            boolean showDescription,
            boolean dragDescription,
            GLayoutParentFragment fragment,
            ImageView.ScaleType mScaleTypeBg,
            boolean customClick,
            ImagesManagerInterface mImagesManager) {

        // The images manager is the only argument checked for null; the child fragments need it to
        // load their images.
        if (mImagesManager == null) throw new RuntimeException("ImagesManagerInterface cannot be null");

        Bundle args = new Bundle();

        //FORCE UPPER CASE ON TITLES
        for (int i = 0; i < titles.size(); ++i) {
            // Null titles are kept as null, so the page shows no title.
            if (titles.get(i) == null) continue;
            // Changes the caller's list in place; Locale.US gives the same upper case on every
            // device whatever its language.
            titles.set(i, titles.get(i).toUpperCase(Locale.US));
            // Any non-empty title turns on the transparency overlay. The flag is stored in the
            // arguments, so it survives recreation.
            if (!titles.get(i).equals("")) {
                args.putBoolean(ARG_TRANSPARENCY, true);
            }
        }

        // A null scale type falls back to CENTER_CROP. The enum is stored by its name and turned
        // back into the enum with valueOf in onCreate.
        if (mScaleTypeBg == null) mScaleTypeBg = ImageView.ScaleType.CENTER_CROP;

        args.putStringArrayList(ARG_IMAGE_URIS, imageUris);
        args.putStringArrayList(ARG_TITLES, titles);
        args.putStringArrayList(ARG_DESCRIPTIONS, descriptions);
        args.putBoolean(ARG_SCROLL_TITLE, scrollTitle);
        args.putBoolean(ARG_DRAG_DESC, dragDescription);
        args.putBoolean(ARG_SHOW_DESCRIPTION,showDescription);
        args.putIntegerArrayList(ARG_ICONS, iconsRes);
        args.putString(ARG_SCALET_TYPE,mScaleTypeBg.name());
        args.putBoolean(ARG_CUSTOM_CLICK, customClick);
        // The images manager is held in a field and is not part of the Bundle.
        fragment.mImagesManager = mImagesManager;
        // An empty or null list is left out, so onCreate reads back null and updateMainUI hides
        // the call-to-action button.
        if (callToActions != null && callToActions.size() > 0) args.putSerializable(ARG_CALL_TO_ACTIONS, callToActions);
        fragment.setArguments(args);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the state written by buildInstance; a missing boolean key reads as false.
        if (getArguments() != null) {
            mImageUris = getArguments().getStringArrayList(ARG_IMAGE_URIS);
            mTitles = getArguments().getStringArrayList(ARG_TITLES);
            mDescriptions = getArguments().getStringArrayList(ARG_DESCRIPTIONS);
            mScrollTitle = getArguments().getBoolean(ARG_SCROLL_TITLE);
            mShowDescription = getArguments().getBoolean(ARG_SHOW_DESCRIPTION);
            mDragDescription =  getArguments().getBoolean(ARG_DRAG_DESC);
            mIconsRes =  getArguments().getIntegerArrayList(ARG_ICONS);
            mCustomClick = getArguments().getBoolean(ARG_CUSTOM_CLICK);
            hasTransparency10 = getArguments().getBoolean(ARG_TRANSPARENCY);
            mScaleTypeBg =  ImageView.ScaleType.valueOf(getArguments().getString(ARG_SCALET_TYPE));
            // If the stored value cannot be cast to the list type, an empty list is used, which
            // also hides the button.
            try {
                mCallToActions = (ArrayList<CTXBaseEntity.GlobalCallToAction>) getArguments().getSerializable(ARG_CALL_TO_ACTIONS);
            } catch (Exception ex) {
                mCallToActions = new ArrayList<>();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The style can be set beforehand with setGLayoutGrafix; otherwise a default one is built
        // from the activity.
        if (mStyleGLayout == null) mStyleGLayout = new StyleGLayout(getActivity());

        View mainView = inflater.inflate(R.layout.ui_fragment_item, container, false);
        ((RelativeLayout) mainView.findViewById(R.id.fragment_main_item)).setBackgroundColor(mStyleGLayout.getBgColor());

        bkgDragDescription = (ImageView) mainView.findViewById(R.id.background_container_description);

        fragmentLayoutParent = (RelativeLayout) mainView.findViewById(R.id.fragment_glayout_parent);

        blockImageBackground = (ImageView) mainView.findViewById(R.id.block_image_background);
        blockName = (TextView) mainView.findViewById(R.id.block_name);
        blockDescription = (TextView) mainView.findViewById(R.id.block_description);
        blockLineSeparator = (ImageView) mainView.findViewById(R.id.line_separator);
        blockLineSeparatorDrag = (ImageView) mainView.findViewById(R.id.line_separator_drag);

        blockPager = (ChildViewPager) mainView.findViewById(R.id.block_pager);
        // Keeps three pages on each side of the front page alive, so nearby images need not be
        // rebuilt while swiping.
        blockPager.setOffscreenPageLimit(3);

        layoutBlockDescription = (RelativeLayout) mainView.findViewById(R.id.layout_block_description);

        shadow = (ImageView) mainView.findViewById(R.id.shadow);
        mDragIco = (ImageView) mainView.findViewById(R.id.drag_ico);

        blockBlurHeight = (LinearLayout) mainView.findViewById(R.id.block_blur_height);
        blockNameBlur = (TextView) mainView.findViewById(R.id.block_name_blur);
        blockDummy3LinesDescription = (TextView) mainView.findViewById(R.id.dummy_description);
        blockDescriptionBlur = (TextView) mainView.findViewById(R.id.block_description_blur);
        blockDescriptionBlurFull = (TextView) mainView.findViewById(R.id.block_description_blur_full);
        callToActionButton = (TextView) mainView.findViewById(R.id.call_to_action_button);
        reservedItem = (TextView) mainView.findViewById(R.id.reserved_item);


        // A click on the description panel runs onClick, which expands or collapses it.
        layoutBlockDescription.setOnClickListener(this);

        blockIcoComponent = (ImageView) mainView.findViewById(R.id.block_ico_component);
        dummy =  mainView.findViewById(R.id.dummyBackground);
        blockLineSeparator.setBackgroundColor(mStyleGLayout.getSeparatorColor());
        blockName.setTextColor(mStyleGLayout.getTitleColor());
        blockDescription.setTextColor(mStyleGLayout.getDescriptionColor());
        blockName.setTextSize(mStyleGLayout.getTitleSize());
        blockDescription.setTextSize(mStyleGLayout.getDescriptionSize());

        // INVISIBLE keeps the overlay's space in the layout while hiding it.
        if (!hasTransparency10) mainView.findViewById(R.id.transparency).setVisibility(View.INVISIBLE);
        else mainView.findViewById(R.id.transparency).setVisibility(View.VISIBLE);

        // The fixed description starts hidden, so in the plain layout it is shown only after
        // setDescriptionVisibile(true) is called.
        setDescriptionVisibile(false);

        // When titles scroll, each child page shows its own title, so the fixed one is hidden;
        // ChildFragment hides its title in the opposite case.
        if (mScrollTitle) {
            setTitleVisibile(false);
        }

        // Drag mode shows the panel and its shadow and hides the fixed title, since the title goes
        // into the panel.
        if (mDragDescription) {
            layoutBlockDescription.setVisibility(View.VISIBLE);
            shadow.setVisibility(View.VISIBLE);
            setTitleVisibile(false);


        } else {
            layoutBlockDescription.setVisibility(View.GONE);
            shadow.setVisibility(View.GONE);
        }

        // Resource colors for the drag panel. Several are later replaced by style values below,
        // and the separator color set from the style above is overwritten here.
        bkgDragDescription.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        blockNameBlur.setTextColor(ContextCompat.getColor(getContext(), R.color.drag_desc_text_color));
        blockLineSeparator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.separator_drag_desc));
        blockDescriptionBlur.setTextColor(ContextCompat.getColor(getContext(), R.color.drag_desc_text_color));
        blockDescriptionBlurFull.setTextColor(ContextCompat.getColor(getContext(), R.color.drag_desc_text_color));
        callToActionButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray));
        callToActionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.drag_desc_text_color));

        // The background image is hidden because the pager shows the images.
        blockImageBackground.setVisibility(View.INVISIBLE);
        mChildPagerAdapter = new ChildPagerAdapter(getChildFragmentManager());
        blockPager.setAdapter(mChildPagerAdapter);
        // Paging is enabled only when there are at least two images.
        blockPager.setPagingEnabled(mImageUris.size() >= 2);

        // Drag mode, or having no titles, uses the first pager selector; otherwise the second is
        // used. The one not used is hidden, and the used one gets one entry per image.
        if (mDragDescription || mTitles.size() == 0) {
            llPagerSelector = (PagerSelector) mainView.findViewById(R.id.pager_selector_1);
            llPagerSelector.buildPagerLayout(mImageUris.size());
            mainView.findViewById(R.id.pager_selector_2).setVisibility(View.INVISIBLE);
        } else {
            llPagerSelector = (PagerSelector) mainView.findViewById(R.id.pager_selector_2);
            llPagerSelector.buildPagerLayout(mImageUris.size());
            mainView.findViewById(R.id.pager_selector_1).setVisibility(View.INVISIBLE);
        }

        // GONE, unlike the INVISIBLE used elsewhere, also frees the description's space.
        if (!mShowDescription) removeDescription();

        blockLineSeparatorDrag.setBackgroundColor(mStyleGLayout.getDragSeparatorColor());
        mDragIco.setImageDrawable(mStyleGLayout.getDragIcoDrawable());
        blockNameBlur.setTextColor(mStyleGLayout.getDragTitleColor());
        blockNameBlur.setTextSize(mStyleGLayout.getDragTitleSize());
        blockDescriptionBlur.setTextSize(mStyleGLayout.getDragDescriptionSize());
        blockDescriptionBlurFull.setTextSize(mStyleGLayout.getDragDescriptionSize());
        blockDescriptionBlur.setTextColor(mStyleGLayout.getDragDescriptionColor());
        blockDescriptionBlurFull.setTextColor(mStyleGLayout.getDragDescriptionColor());

        return mainView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only drag mode needs the panel measured, so the listeners are added only then.
        if (mDragDescription) {
            final int sdkVersion = Build.VERSION.SDK_INT;
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Taken before the full description is hidden, so this is the panel's height
                    // with the full text.
                    maxHeight = blockBlurHeight.getMeasuredHeight();
                    blockDescriptionBlurFull.setVisibility(View.GONE);

                    view.getViewTreeObserver().removeOnPreDrawListener(this);

                    // Below Jelly Bean the lock is posted 300 ms later here; from Jelly Bean on,
                    // the draw listener below does it.
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lockBlockImageHeight();
                            }
                        }, 300);

                    }
                    // Returning false cancels this frame, which is redrawn with the full
                    // description gone.
                    return false;
                }
            });

            // Runs on the first draw, after the full description has been removed, so the measured
            // heights are the collapsed ones.
            view.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
                @Override
                public void onDraw() {
                    lockBlockImageHeight();
                    // A draw listener cannot be removed inside its own onDraw, so this is done
                    // right after the draw.
                    final ViewTreeObserver.OnDrawListener listener = this;
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.getViewTreeObserver().removeOnDrawListener(listener);
                        }
                    });
                    Logger.info(TAG,"image locked");
                }
            });
        }
    }

    /**
     * Lets the image area fill the space above the description container again; used when the
     * current page has nothing to show in the panel.
     */
    private void unlockBlockImageHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragmentLayoutParent.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, R.id.layout_block_description_container);
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        collapsed = true;
        updateDragIcoLayout();
    }

    /**
     * Records the collapsed panel height, then pins the image area to its current height and drops
     * its ABOVE rule, so that growing the panel does not shrink the image.
     */
    private void lockBlockImageHeight() {
        minHeight = blockBlurHeight.getMeasuredHeight();
        lineDim = blockDescriptionBlur.getMeasuredHeight() / 3;
        final int height = fragmentLayoutParent.getMeasuredHeight();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragmentLayoutParent.getLayoutParams();
        // Removing the rule leaves only the fixed height in force, e.g. a 600 px image area stays
        // 600 px whatever the panel's height.
        params.removeRule(RelativeLayout.ABOVE);
        params.height = height;

        collapsed = true;
        updateDragIcoLayout();
    }

    public int getBlockImageHeight() {
        return blockImageHeight;
    }

    /**
     * Each call adds a one-shot listener that recomputes maxHeight from the current text before
     * the next frame.
     */
    private void initDescription() {
        if (mDragDescription) {
            blockBlurHeight.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {

                            // extra height needed by the full description compared to the dummy lines
                            double extraHeight = getBlockHeight(blockDescriptionBlurFull.getLineCount(), blockDummy3LinesDescription.getMeasuredHeight() - blockDummy3LinesDescription.getLineSpacingExtra(),blockDummy3LinesDescription.getLineCount()) - blockDummy3LinesDescription.getMeasuredHeight();

                            // minHeight is 0 until lockBlockImageHeight has run; until then
                            // maxHeight is left as the pre-draw listener in onViewCreated set it.
                            if (minHeight != 0) {
                                // Worked case: dummy measured 63, line spacing 3, 3 lines give 20
                                // per line; a 7-line full text gives 140, extra 140 - 63 = 77, so
                                // with minHeight 80 this gives 80 + 77 + 15 = 172.
                                maxHeight = minHeight + extraHeight + 15;
                                updateDragIcoLayout();
                            }

                            // Removed at once so it runs only for the next frame; returning true
                            // lets that frame draw.
                            blockBlurHeight.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
        }
    }


    /**
     * Internal method to resolve when to show the drag icon: only when the description panel can be expanded
     */
    private void updateDragIcoLayout() {

        // Equal heights count as locked, e.g. a description that fits in the short view gives no
        // extra height to expand into.
        dragDescLocked = maxHeight<=minHeight;

        if (dragDescLocked) {
            mDragIco.setVisibility(View.GONE);
        } else {
            mDragIco.setVisibility(View.VISIBLE);
        }

    }

    /**
     * When changing child UI must be updated to fit its Title and its Description (or nulls)
     * @param hasDescription true if the current child has a description to show
     */
    public void updateMainUI(boolean hasDescription) {

        // All list reads below use the image index from the adapter, not the raw pager position.
        boolean hasTitle =  (mTitles.size()!= 0 && mTitles.get(getCurrentPosition())!=null && !mTitles.get(getCurrentPosition()).equals(""));

        // When the panel has been measured and is expanded, it is collapsed first so every new
        // page starts collapsed.
        if (mDragDescription) {
            if (minHeight != 0 && !collapsed) {
                collpaseFade();
            }
            setTitleVisibile(false);
            setDescriptionVisibile(false);
            blockLineSeparator.setVisibility(View.INVISIBLE);

            // The full text goes to both views; the short one is shown and the full one stays as
            // the pre-draw listener left it.
            if (hasTitle && hasDescription) {
                blockNameBlur.setText(mTitles.get(getCurrentPosition()));
                blockDescriptionBlur.setText(mDescriptions.get(getCurrentPosition()));
                blockDescriptionBlurFull.setText(mDescriptions.get(getCurrentPosition()));
                blockDescriptionBlur.setVisibility(View.VISIBLE);
                layoutBlockDescription.setVisibility(View.VISIBLE);
            } else if (hasTitle){
                blockNameBlur.setText(mTitles.get(getCurrentPosition()));
                blockDescriptionBlur.setText("x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x ");
                blockDescriptionBlurFull.setText("x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x x ");
                blockDescriptionBlur.setVisibility(View.INVISIBLE);
                blockDescriptionBlurFull.setVisibility(View.INVISIBLE);
                layoutBlockDescription.setVisibility(View.VISIBLE);
            } else {
                // Nothing to show: the panel goes away and the image area is freed to fill the
                // space.
                layoutBlockDescription.setVisibility(View.GONE);
                unlockBlockImageHeight();
            }
            // Recomputes the expanded height for the text just set.
            initDescription();
        } else {

            // Combines page data with the flags set through setTitleVisibile and
            // setDescriptionVisibile.
            boolean showTitle = hasTitle && titleVisibility;
            boolean showDescription = hasDescription && descriptionVisibility;

            if (showTitle && showDescription) {
                blockName.setText(mTitles.get(getCurrentPosition()));
                blockDescription.setText(mDescriptions.get(getCurrentPosition()));
                blockLineSeparator.setVisibility(View.VISIBLE);
                layoutBlockDescription.setVisibility(View.VISIBLE);
            } else if (showTitle){
                blockName.setText(mTitles.get(getCurrentPosition()));
                blockDescription.setText("");
                blockLineSeparator.setVisibility(View.INVISIBLE);
                layoutBlockDescription.setVisibility(View.GONE);
            } else {
                blockLineSeparator.setVisibility(View.INVISIBLE);
                layoutBlockDescription.setVisibility(View.GONE);
                unlockBlockImageHeight();
            }

            // The icon shows only with a visible title and a non-null, non-zero resource id at the
            // current index.
            if (showTitle && mIconsRes!=null && mIconsRes.size()!=0 && mIconsRes.get(getCurrentPosition())!=null && mIconsRes.get(getCurrentPosition())!=0) {
                blockIcoComponent.setVisibility(View.VISIBLE);
                blockIcoComponent.setImageDrawable(getResources().getDrawable(mIconsRes.get(getCurrentPosition())));
            } else {
                blockIcoComponent.setVisibility(View.GONE);
            }
        }

        // Call-to-actions are indexed by the image index like the other lists; an entry whose
        // eventId is 0 hides the button.
        if (mCallToActions!=null && mCallToActions.size()>0) {
            final CTXBaseEntity.GlobalCallToAction callToAction = mCallToActions.get(getCurrentPosition());
            if (callToAction.eventId != 0) {
                callToActionButton.setVisibility(View.VISIBLE);
                // A missing label falls back to "Go" and a missing color to the gray resource; a
                // color string is parsed with Color.parseColor.
                callToActionButton.setText(callToAction.label != null ? callToAction.label : "Go");
                callToActionButton.setBackgroundColor(callToAction.color != null ? Color.parseColor(callToAction.color) : ContextCompat.getColor(getContext(),R.color.gray));
                callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Sends the event id as text, with the state of the enclosing stack
                            // fragment, to the application interface; any exception thrown while
                            // doing so is printed, not raised.
                            ContextClient.get().getApplicationInterface().actionLink(CTXStackFragment.findParentSF(GLayoutParentFragment.this).getStackState(), String.valueOf(callToAction.eventId), new ContextClient.Callback() {
                                @Override
                                public void onError(final ContextException error) {
                                    new Handler(Looper.getMainLooper())
                                        .post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // The toast text is the error's description if it
                                                    // has one, else a non-empty message, else "Error";
                                                    // it is posted to the main looper.
                                                    Toast.makeText(ContextClient.get().getContext(), error.hasDescription() ? error.getDescription() : ((error.getMessage() != null && error.getMessage().length() > 0) ? error.getMessage() : "Error"), Toast.LENGTH_SHORT).show();
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        });
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } else {
                callToActionButton.setVisibility(View.GONE);
            }
        } else {
            callToActionButton.setVisibility(View.GONE);
        }

        // Passes the image index, not the raw pager position, to the selector.
        llPagerSelector.setPagerSelectorId(getCurrentPosition());

    }

    /**
     * Returns the image index, 0 to the image count minus 1, set by the adapter in setPrimaryItem.
     */
    public int getCurrentPosition() {
        return mChildPagerAdapter.getCurrentPosition();
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the panel cannot grow.
        if (!dragDescLocked) collpaseFade();
    }

    /**
     * Toggles the drag panel: from collapsed it fades in the full description, fades out the short
     * one and grows to maxHeight; from expanded it does the reverse and shrinks to minHeight.
     */
    private void collpaseFade() {
        AnimationManager mAnimationManager = new AnimationManager(getActivity(), getChildFragmentManager());
        mAnimationManager.delayedModeOff();

        if (collapsed) {
            mAnimationManager.animateView(blockDescriptionBlurFull, TransitionType.FADE_IN_SHORT, false, true, 0);
            mAnimationManager.animateView(blockDescriptionBlur, TransitionType.FADE_OUT_SHORT, true, false, 0);
            mAnimationManager.start(null);
            expand(layoutBlockDescription, (int) maxHeight);
            collapsed = false;
        } else {
            mAnimationManager.animateView(blockDescriptionBlurFull, TransitionType.FADE_OUT_SHORT, true, false, 0);
            mAnimationManager.animateView(blockDescriptionBlur, TransitionType.FADE_IN_SHORT, false, true, 0);
            mAnimationManager.start(null);
            collapse(layoutBlockDescription, (int) minHeight);
            collapsed = true;
        }

    }

    /**
     * Animates a view's height over 300 ms from its measured height to valueHeight, setting the
     * layout height on each frame.
     */
    public void expand(final View v, final int valueHeight) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // Linear steps, e.g. from 100 to 300 at time 0.5 gives 100 + 200 * 0.5 = 200; the
                // last frame sets the target exactly, so the cast to int leaves no rounding gap.
                params.height = interpolatedTime == 1
                        ? valueHeight
                        : initialHeight + (int)((valueHeight-initialHeight) * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(300);
        v.startAnimation(a);
    }


    /**
     * Height animation like expand, written as a decrease from the measured height to valueHeight.
     */
    public void collapse(final View v, final int valueHeight) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // E.g. from 300 to 100 at time 0.25 gives 300 - 200 * 0.25 = 250; the last frame
                // sets exactly 100.
                params.height = interpolatedTime == 1
                        ? valueHeight
                        : initialHeight - (int)((initialHeight-valueHeight) * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(300);
        v.startAnimation(a);
    }

    /**
     * sets visibility of Main ICO
     * @param visible show or hide component
     */
    protected void setIcoVisible(boolean visible) {
        blockIcoComponent.setVisibility(visible ? View.VISIBLE:View.INVISIBLE);
    }

    /**
     * sets visibility of Main Title
     * @param visible show or hide component
     */
    protected void setTitleVisibile(boolean visible) {
        // The flag is stored as well as applied, because updateMainUI reads it to decide whether a
        // title is shown.
        this.titleVisibility = visible;
        blockName.setVisibility(visible ? View.VISIBLE:View.INVISIBLE);
    }

    /**
     * sets visibility of Main Description
     * @param visible show or hide component
     */
    protected void setDescriptionVisibile(boolean visible) {
        this.descriptionVisibility = visible;
        blockDescription.setVisibility(visible ? View.VISIBLE:View.INVISIBLE);
    }

    /**
     * Remove Main Description field
     */
    protected void removeDescription() {
        blockDescription.setVisibility(View.GONE);
    }

    /**
     * Forwards a click on a child to the parent view of this fragment, which is in charge of routing it
     * @param position position of the child (not used)
     * @param positionOnScreen not actually used
     */
    protected void actionFullscreen(int position, PositionOnScreen positionOnScreen) {
        // Nothing happens when the fragment has no view or the view is not attached to a parent.
        if (getView()!=null && getView().getParent()!=null) ((ViewGroup) getView().getParent()).performClick();
    }

    /**
     * when different from zero displays an overlay with +count
     * @param count number to show
     */
    protected void setReservedItem(int count) {
        // E.g. a count of 4 shows "+4"; 0 hides the label while keeping its space.
        if (count!=0) {
            reservedItem.setText("+" + String.valueOf(count));
            reservedItem.setVisibility(View.VISIBLE);
        } else {
            reservedItem.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Line count times the height of one line, e.g. 7 lines of 20 px give 140.
     */
    private double getBlockHeight(int lineCount, double lineHeight, int totalLines) {
        return lineCount * getSingleLineHeight(lineHeight, totalLines);
    }

    /**
     * sets visual grafix
     * @param styleGLayout set grafix and behaviour to {@link StyleGLayout}
     */
    public void setGLayoutGrafix(StyleGLayout styleGLayout) {
        // Takes effect in onCreateView only when called before it; the style is also passed to
        // every child page the adapter builds.
        this.mStyleGLayout = styleGLayout;
    }

    /**
     * returns parent's stack
     * @return a {@link CTXStackFragment}
     */
    protected CTXStackFragment getParentSF() {
        return CTXStackFragment.findParentSF(GLayoutParentFragment.this);
    }

    /**
     * Double division, so a zero line count gives an infinite or NaN result rather than an
     * exception.
     */
    private double getSingleLineHeight(double lineHeight, int totalLines) {
        return lineHeight / totalLines;
    }

    /**
     * One page of the pager; it adds its image index and the display flags to the arguments built
     * by GLayoutFragment.newChildInstance.
     */
    public static class ChildFragment extends GLayoutFragment {

        int mPosition;
        boolean mScrollTitle;
        boolean mDragDescription;
        boolean mShowDescription;

        public static ChildFragment newInstance(
                int position,
                String imageUri,
                String title,
                String description,
                boolean scrollTitle,
                boolean showDescription,
                boolean dragDescription,
                ImageView.ScaleType mScaleTypeBg,
                ImagesManagerInterface imagesManager,
                StyleGLayout gLayoutStyle,
                boolean customClick) {

            ChildFragment fragment = GLayoutFragment.newChildInstance(imageUri, title, description, mScaleTypeBg, imagesManager, gLayoutStyle,customClick);
            // These keys are added to the Bundle the child fragment already holds, and onCreate
            // reads them back from it.
            fragment.getArguments().putInt(ARG_POSITION, position);
            fragment.getArguments().putBoolean(ARG_SCROLL_TITLE, scrollTitle);
            fragment.getArguments().putBoolean(ARG_DRAG_DESC, dragDescription);
            fragment.getArguments().putBoolean(ARG_SHOW_DESCRIPTION, showDescription);
            return fragment;

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mPosition = getArguments().getInt(ARG_POSITION);
            mScrollTitle = getArguments().getBoolean(ARG_SCROLL_TITLE);
            mDragDescription = getArguments().getBoolean(ARG_DRAG_DESC);
            mShowDescription = getArguments().getBoolean(ARG_SHOW_DESCRIPTION);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Hides the child's own title unless titles scroll; the parent shows a fixed title in
            // that case instead.
            if (!mScrollTitle) setTitleVisibility(false);
            if (mDragDescription) {
                setTitleVisibility(false);
                setDescriptionVisibility(false);
            }
            if (!mShowDescription) removeDescription();
        }

        /**
         * when a simple click is performed, we pass it to the parent (that should take action to route accordingly)
         * @param positionOnScreen hint on where a click could be performed
         */
        @Override
        protected void onClickViewListener(PositionOnScreen positionOnScreen) {
            super.onClickViewListener(positionOnScreen);
            // The cast assumes the child is hosted by a GLayoutParentFragment, which is how the
            // adapter creates it.
            GLayoutParentFragment parent = (GLayoutParentFragment) getParentFragment();
            parent.actionFullscreen(mPosition, positionOnScreen);
        }
    }


    /**
     * Adapter that repeats the image list so the pager can be swiped on past the last image.
     */
    private class ChildPagerAdapter extends FragmentPagerAdapter {

        // pages are repeated to emulate an endless pager
        public int LOOPS_COUNT = 1000;
        int currentPos;

        public ChildPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Maps the pager position to an image index, e.g. with 3 images position 1504 gives
            // 1504 % 3 = 1. Empty title or description lists give null for every page.
            int realPos = position % mImageUris.size();
            return ChildFragment.newInstance(
                    realPos,
                    mImageUris.get(realPos),
                    mTitles.size() > 0 ? mTitles.get(realPos) : null,
                    mDescriptions.size() > 0 ? mDescriptions.get(realPos) : null,
                    mScrollTitle,
                    mShowDescription,
                    mDragDescription,
                    mScaleTypeBg,
                    mImagesManager,
                    mStyleGLayout,
                    mCustomClick
            );
        }


        private Object currentObject;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The framework calls this often for the same page; comparing the object limits UI
            // updates to changes of the front page.
            if (currentObject==null || currentObject!=object) {
                currentObject = object;
                if (mImageUris.size()==0) {
                    currentPos = position;
                } else {
                    // Stores the image index, the same modulo as in getItem.
                    currentPos = position % mImageUris.size();
                }
                // A page counts as having a description only when descriptions are enabled, the
                // list is not empty and its entry is non-null and non-empty.
                if (mImageUris.size()!=0) updateMainUI(mShowDescription && mDescriptions.size() > 0 && mDescriptions.get(currentPos)!=null && !mDescriptions.get(currentPos).equals(""));
            }
        }

        @Override
        public int getCount() {
            // A null list gives 1; a single image gives 1, so it does not repeat; otherwise 1000
            // copies, e.g. 3 images give 3000 positions.
            return mImageUris != null? (mImageUris.size() == 1? 1:LOOPS_COUNT * mImageUris.size()) : 1;
        }

        public int getCurrentPosition() {
            return currentPos;
        }
    }
}
