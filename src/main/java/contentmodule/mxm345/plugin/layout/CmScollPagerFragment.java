/*
 * Shows a media entity as a full-screen pager of CmMediaFragment pages, with a dot indicator, a
 * progress overlay and a share button for each page. The entity arrives through the newInstance
 * arguments and is rebuilt in onCreate. onCreateView wires up the adapter, the dots and the page
 * listener; each page change moves the dots, tells the adapter which page is active and refreshes
 * the download button for that medium. Media pages call back through OnCmMediaListener to turn
 * pages, move the dots or open a VideoFragment on the child back stack, which popMe unwinds before
 * it closes the screen itself.
 */
package contentmodule.mxm345.plugin.layout;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import contentmodule.mxm345.plugin.R;
import contentmodule.mxm345.plugin.def.CmEntity;
import contentmodule.mxm345.plugin.def.CmMediaEntity;
import contentmodule.mxm345.plugin.def.CmMediumEntity;

import it.mxm345.core.CTXBaseCache;
import it.mxm345.core.ContextClient;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.ui.animation.core.TransitionType;
import it.mxm345.utils.Utils;

import java.io.File;
import java.util.Date;

import org.json.JSONObject;

public class CmScollPagerFragment extends CTXBaseActionFragment implements CmMediaFragment.OnCmMediaListener {

    /**
     * Bundle keys. The transition is stored by its enum name and read back with valueOf.
     */
    private static String argsEntityKey = "ARGS_ENTITY";
    private static String argsTransitionKey = "ARGS_TRANSITION";
    private ViewPager pager;
    private ProgressBar progressBar;
    private View progressContainer;
    private RelativeLayout pagerContainer;
    private VideoFragment videoFragment;
    private CmEntity entity;
    private CmMediaPagerAdapter adapter;
    private TransitionType transitionType;
    /**
     * Index of the selected page, used to ignore dot offsets reported by any other page.
     */
    private int currentPosition = 0;
    /**
     * Vertical offset the dots container was last animated to, and the start point of the next
     * animation.
     */
    private float dotsOffset = 0;
    private ImageView downloadButton;

    /**
     * Sets the fields directly and also stores both values in the arguments, so onCreate can
     * rebuild them when the system recreates the fragment. A null argument is simply left out.
     */
    public static CmScollPagerFragment newInstance(CmMediaEntity mediaEntity, TransitionType transitionType) {
        CmScollPagerFragment cmScollPagerFragment = new CmScollPagerFragment();
        Bundle bundle = new Bundle();
        if (mediaEntity != null) {
            bundle.putSerializable(argsEntityKey, mediaEntity);
            cmScollPagerFragment.entity = new CmEntity(mediaEntity);
        }
        if (transitionType != null) {
            bundle.putString(argsTransitionKey, transitionType.name());
            cmScollPagerFragment.transitionType = transitionType;
        }
        cmScollPagerFragment.setArguments(bundle);
        return cmScollPagerFragment;
    }

    @Override
    public CTXBaseEntity.Action getAction() {
        // Returns the first action of the media entity, or null when it has none.
        CTXBaseEntity mediaEntity = this.entity.getMediaEntity();
        if (mediaEntity.getActions()
                == null || mediaEntity.getActions()
                .size() == 0) {
            return null;
        }
        return mediaEntity.getActions()
                .get(0);
    }

    @Override
    public String getInteractionId() {
        return this.entity.getMediaEntity()
                .getInteractionId();
    }

    /**
     * Both parameters are used as ARGB colors, not as alpha values. The pressed state is added
     * first because a StateListDrawable uses the first state that matches, and the empty state set
     * matches any state, so it acts as the fallback. The whole drawable is drawn at alpha 45 of
     * 255, with a 400 ms fade on exit.
     */
    public StateListDrawable getSelector(int alphaDefault, int alphaActive) {

        StateListDrawable states = new StateListDrawable();
        states.setExitFadeDuration(400);
        states.setAlpha(45);
        states.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(alphaActive));
        states.addState(new int[] {  }, new ColorDrawable(alphaDefault));
        return states;

    }

    @Override
    public String getTitle() {
        return this.entity.getMainTitle();
    }

    @Override
    public void onClickGlobal() {
        // Shows the progress overlay; onGlobalLoaded hides it again.
        this.progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getSerializable(argsEntityKey) != null) {
                // Replaces any entity set by newInstance, so a recreated fragment gets its content
                // back from the serialized media entity.
                this.entity = new CmEntity((CmMediaEntity) getArguments().getSerializable(argsEntityKey));
            }

            if (getArguments().getString(argsTransitionKey) != null) {
                this.transitionType = TransitionType.valueOf(getArguments().getString(argsTransitionKey));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.actions_cm_fullscreen, container, false);
        this.pager = ( ViewPager ) view.findViewById(R.id.content_modules_container);
        this.adapter = new CmMediaPagerAdapter(getChildFragmentManager(), this.entity);
        this.pager.setAdapter(this.adapter);
        // Setting the off-screen limit to the number of images keeps every page alive while the
        // user pages.
        this.pager.setOffscreenPageLimit(this.entity.getImageIds()
                .size());
        CmPagerSelector pagerSelector = ( CmPagerSelector ) view.findViewById(R.id.pager_selector);
        this.progressBar = ( ProgressBar ) view.findViewById(R.id.progress);
        this.progressContainer = view.findViewById(R.id.progressContainer);
        this.pagerContainer = ( RelativeLayout ) view.findViewById(R.id.container_pager_selector);
        this.downloadButton = (ImageView) view.findViewById(R.id.downloadButton);


        // Both dot colors are optional. When set, they must be strings that Color.parseColor
        // accepts, and the selected color also tints the progress bar.
        if (this.entity.getMediaEntity()
                .getDotsColor() != null) {

            pagerSelector.setPagerColor(Color.parseColor(this.entity.getMediaEntity()
                    .getDotsColor()));
        }

        if (this.entity.getMediaEntity()
                .getDotsSelectedColor() != null) {

            pagerSelector.setPagerColorSelected(Color.parseColor(this.entity.getMediaEntity()
                    .getDotsSelectedColor()));

            Utils.colorProgress(this.progressBar, Color.parseColor(this.entity.getMediaEntity()
                    .getDotsSelectedColor()));
        }

        pagerSelector.buildPagerLayout(this.entity.getImageIds()
                .size());

        // A single page, or none, needs no indicator. INVISIBLE keeps the indicator's space in the
        // layout.
        if (this.entity.getImageIds()
                .size() <= 1) {
            pagerSelector.setVisibility(View.INVISIBLE);
        }
        else {
            pagerSelector.setVisibility(View.VISIBLE);
        }

        // The first page shows first, so the button starts in that medium's state. This needs at
        // least one medium entity.
        this.updateDownloadButton(this.entity.getMediaEntity().getMediumEntities().get(0));

        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored first so that onIndicatorPositionChanged calls for this page pass its
                // check.
                CmScollPagerFragment.this.currentPosition = position;

                // adapter.getItem builds a new CmMediaFragment for this position and appends it to
                // the adapter's list. Only a positive image position moves the dots; zero or less
                // leaves them in place.
                CmMediaFragment fr = CmScollPagerFragment.this.adapter.getItem(position);
                float offset = fr.getImagePosition();
                if (offset > 0.0f) {
                    CmScollPagerFragment.this.animateDotsContainer(offset);
                }


                pagerSelector.setPagerSelectorId(position);
                // Stops video on the adapter's kept fragments and lets the one at this index
                // decide whether to play. It then shows or hides the download button for the new
                // medium.
                CmScollPagerFragment.this.adapter.updateActiveFragment(position);
                CmScollPagerFragment.this.updateDownloadButton(CmScollPagerFragment.this.entity.getMediaEntity()
                        .getMediumEntities()
                        .get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    @Override
    public void onGlobalLoaded(boolean statusOK) {
        this.progressContainer.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onIndicatorPositionChanged(float offset, int position) {

        // Offsets from any page other than the current one are ignored.
        if (this.currentPosition == position) {
            this.animateDotsContainer(offset);
        }
    }

    @Override
    public void onLeftTap() {

        // ViewPager clamps the index, so a left tap on the first page or a right tap on the last
        // page stays put.
        this.pager.setCurrentItem(this.pager.getCurrentItem() - 1);
    }

    @Override
    public void onRightTap() {

        this.pager.setCurrentItem(this.pager.getCurrentItem() + 1);

    }

    @Override
    public void onStartVideo(String url) {
        // Plays the url with autoplay and an empty title. The fragment is added over the pager and
        // pushed onto the child back stack, so popMe can tell that a video is showing.
        this.videoFragment = VideoFragment.newInstance("", url, true);
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.ui_anim_fade_in_short, R.anim.ui_anim_fade_out_short, R.anim.ui_anim_fade_in_short, R.anim.ui_anim_fade_out_short)
                .add(R.id.video_framelayout, this.videoFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Falls back to sliding in from the top when no transition was given.
        TransitionType animType = TransitionType.SLIDE_IN_TOP;
        if (this.transitionType != null) {
            animType = this.transitionType;
        }
        this.mAnimationManager.animateView(view.findViewById(R.id.content_module_container), animType, false, true, 0);

        this.mAnimationManager.start(null);

    }

    @Override
    public void popMe(FragmentPopFinish finish) {

        // With a video on the child back stack, back first tears the video down and pops it only
        // after destroyVideo reports that it is done. The screen itself closes only once that
        // stack is empty.
        if (this.getChildFragmentManager()
                .getBackStackEntryCount() != 0)
        {

            if (this.videoFragment != null)
            {
                this.videoFragment.destroyVideo(new VideoFragment.VideoFragmentListener() {
                    @Override
                    public void destroyed() {
                        getChildFragmentManager().popBackStack();
                    }
                });
            }
        }
        else {


            super.popMe(finish);
        }
    }

    private void animateDotsContainer(float offset) {

        // The dots move only when the entity places them at the bottom, compared without regard to
        // case. Example: from a dotsOffset of 0, a call with 120 slides the container from 0 to
        // 120, and fillAfter holds it there; a later call with 80 starts at 120 and ends at 80.
        if (this.entity.getDotsPosition().equalsIgnoreCase("bottom")) {


            TranslateAnimation anim = new TranslateAnimation(0, 0, this.dotsOffset, offset);
            anim.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            anim.setFillAfter(true);
            this.pagerContainer.startAnimation(anim);
            // Remembered because fillAfter only keeps the drawn position, and the next animation
            // must start from it.
            this.dotsOffset = offset;
        }
    }

    private void updateDownloadButton(CmMediumEntity medium) {
        // Each page change replaces the click listener with one bound to this medium.
        if (medium.getDownloadable()) {
            this.downloadButton.setVisibility(View.VISIBLE);
            this.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    CmScollPagerFragment.this.progressContainer.setVisibility(View.VISIBLE);

                    final String name;
                    final String url;
                    // Videos get a name stamped with the current time, so each download is a new
                    // file. Images are named by image id, so downloading the same image again
                    // reuses the same name. Both files go under the share folder of the cache
                    // directory.
                    if (medium.getType().equals("video")) {
                        name = "video_" + new Date().getTime() + ".mp4";
                        url = medium.getUrl();
                    }
                    else {
                        name = "image_" + medium.getImageId() + ".png";
                        url = Utils.getImageUrlRemote(medium.getImageId());
                    }

                    File newFile = new File(requireContext().getCacheDir(), "share");

                    // The anonymous subclass supplies an empty addActionDataOnCache; only
                    // downloadFile is called on it.
                    CTXBaseCache cache = new CTXBaseCache(ContextClient.getApplication()) {
                        @Override
                        protected void addActionDataOnCache(JSONObject object) {

                        }
                    };

                    // The download runs off the main thread; the share starts back on it, once the
                    // file is there, unless the screen has gone meanwhile.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String filepath = cache.downloadFile(url, newFile.getAbsolutePath(), name);
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isAdded()) return;
                                    File imageFile = new File(filepath);
                                    // The content uri comes from the app's FileProvider, whose
                                    // authority is the package name plus .provider. The MIME type
                                    // follows the medium type, so the chooser offers matching
                                    // apps.
                                    Uri contentUri = FileProvider.getUriForFile(requireContext(), ContextClient.getApplication().getPackageName() + ".provider", imageFile);
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                                    share.setType(medium.getType().equals("video") ? "video/*" : "image/*");
                                    requireContext().startActivity(Intent.createChooser(share, ""));
                                    // Hides the overlay shown at the start of the click once the
                                    // chooser has been launched.
                                    CmScollPagerFragment.this.progressContainer.setVisibility(View.GONE);
                                }
                            });
                        }
                    }).start();
                }
            });
        }
        else {
            this.downloadButton.setVisibility(View.GONE);
        }
    }
}
