/*
 * Shows one media page: an image loaded by id, an optional video with tap-to-pause and a mute
 * toggle, a footer with an HTML title and description, and up to two call-to-action buttons. All
 * inputs travel through the arguments bundle written by newInstance and are read back in onCreate.
 * The parent fragment receives tap events if it implements OnCmMediaListener; it is captured in
 * onAttach and cleared in onDetach. Playback is driven from outside through checkIfPlayVideo and
 * stopPlayVideo, and both need the view to exist because videoView is only set in onCreateView.
 */
package contentmodule.mxm345.plugin.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import contentmodule.mxm345.plugin.R;
import contentmodule.mxm345.plugin.def.CmMediumEntityColors;

import it.mxm345.core.ContextClient;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class CmMediaFragment extends Fragment {

    /**
     * Forwards a click to onClickGlobal only while a listener is attached.
     */
    View.OnClickListener globalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClickGlobal();
            }
        }
    };

    /**
     * Implemented by the parent fragment, which onAttach picks up when it matches.
     */
    public interface OnCmMediaListener {
        void onIndicatorPositionChanged(float positionOffset, int mediaFragmentPosition);
        void onGlobalLoaded(boolean b);
        void onLeftTap();
        void onRightTap();
        void onClickGlobal();
        void onStartVideo(String currentUrl);
    }

    private float imagePosition = -1.0f;
    /**
     * Stays -1 until onCreate reads it from the arguments.
     */
    private int fragmentPosition = -1;
    private String title;
    private String description;
    private long imageId;

    private String videoUri;
    private String mediaType;
    private ImageView imageView;
    private TextView label1;
    private TextView label2;
    private TextureVideoView videoView;
    private ArrayList<CTXBaseEntity.GlobalCallToAction> callToActions;
    private ImageView volumeButton;
    private CmMediumEntityColors colors;
    private OnCmMediaListener listener;
    /**
     * Set by setupCallToAction when either button has an action. The footer logic in onCreateView
     * reads it afterwards.
     */
    boolean actionVisible = false;
    /**
     * Starts true to match the mute() call made when a video is set up.
     */
    private boolean muted = true;
    /**
     * Only the first onCreateView on this instance starts playback itself. A later view recreation
     * leaves the video stopped until checkIfPlayVideo is called.
     */
    private boolean autoPlay = true;


    /**
     * callToActions must not be null, since setupCallToAction calls size() on it. colors must not
     * be null, since onCreateView reads its fields.
     */
    public static CmMediaFragment newInstance(String title, String description, long imageId, String uri, String mediaType, ArrayList<CTXBaseEntity.GlobalCallToAction> callToActions, CmMediumEntityColors colors, int fragmentPosition){
        CmMediaFragment fragment = new CmMediaFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("description",description);
        args.putLong("image",imageId);
        args.putString("videoUri",uri);
        args.putSerializable("callToActions",callToActions);
        args.putParcelable("colors",colors);
        args.putString("mediaType",mediaType);
        args.putInt("fragmentPosition",fragmentPosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing for pages without a non-empty video uri. It needs onCreateView to have run
     * first.
     */
    public void checkIfPlayVideo() {
        Log.d("AAAAA", "checkIfPlayVideo: " + videoUri);
        if (videoUri != null && !videoUri.equals("")) {
            videoView.play();
        }
    }

    public float getImagePosition() {
        return this.imagePosition;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the parent does not implement the interface, listener stays null and the taps and
        // clicks are ignored.
        if (getParentFragment() instanceof OnCmMediaListener) {
            listener = (OnCmMediaListener) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        description = getArguments().getString("description");
        imageId = getArguments().getLong("image");
        // The list comes back from the bundle as a Serializable, so the cast is unchecked.
        callToActions = (ArrayList<CTXBaseEntity.GlobalCallToAction>) getArguments().getSerializable("callToActions");
        colors = getArguments().getParcelable("colors");
        videoUri = getArguments().getString("videoUri");
        mediaType = getArguments().getString("mediaType");
        fragmentPosition = getArguments().getInt("fragmentPosition");
        Log.d("AAAAA", "onCreate: " + videoUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.actions_media_cm_fullscreen, container, false);
        TextView labelTitle = rootView.findViewById(R.id.title);
        TextView labelDescription = rootView.findViewById(R.id.description);
        imageView = rootView.findViewById(R.id.image);
        label1 = rootView.findViewById(R.id.call_to_action_button1);
        label2 = rootView.findViewById(R.id.call_to_action_button2);
        ViewGroup labels = rootView.findViewById(R.id.infoLayout);
        ViewGroup footer = rootView.findViewById(R.id.footer_container);
        View tap1 = rootView.findViewById(R.id.leftTap);
        View tap2 = rootView.findViewById(R.id.rightTap);
        ImageView ic_play_video = rootView.findViewById(R.id.ic_play_video);
        volumeButton = rootView.findViewById(R.id.volumeButton);
        ViewGroup callToAction = rootView.findViewById(R.id.call_to_action_button);
        videoView = rootView.findViewById(R.id.video);
        boolean hasText = true;
        Utils.getImage(imageView, imageId);
        // These calls hide each button that has no action and set actionVisible when either has
        // one, so they must run before the footer logic below.
        setupCallToAction(label1, 0);
        setupCallToAction(label2, 1);

        if (videoUri != null && !videoUri.equals("")) {
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap toggles only between PAUSE and PLAY; any other state is left alone.
                    // The play icon is visible exactly while paused.
                    if (videoView.getState() == TextureVideoView.State.PAUSE) {
                        videoView.play();
                        ic_play_video.setVisibility(View.GONE);
                    } else if (videoView.getState() == TextureVideoView.State.PLAY) {
                        videoView.pause();
                        ic_play_video.setVisibility(View.VISIBLE);
                    }
                    Log.d("AAAAA", "state: " + videoView.getState());
                }
            });
            volumeButton.setVisibility(View.VISIBLE);
            videoView.mute();
            volumeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // muted takes the return value of mute(), and the icon is then redrawn from
                    // it.
                    muted = videoView.mute();
                    updateVolumeIcon(volumeButton);
                }
            });
            updateVolumeIcon(volumeButton);
            videoView.setListener(new TextureVideoView.MediaPlayerListener() {
                @Override
                public void onVideoPrepared() {
                    videoView.seekTo(100);
                }

                @Override
                public void onVideoEnd() {

                }

            });
            videoView.setDataSource(videoUri);
            if (autoPlay) videoView.play();
            autoPlay = false;
        } else {
            volumeButton.setVisibility(View.INVISIBLE);
            videoView.setVisibility(View.INVISIBLE);
        }

        // hasText is false only when the title and the description are both null or empty.
        if (title == null || title.equals("")) {
            if (description == null || description.equals(""))
                hasText = false;
        }

        if (hasText) {
            // An empty background colour means transparent. Any other value must be a string
            // Color.parseColor accepts, such as "#FF0000", or it throws IllegalArgumentException.
            if (colors.bgColor == null || colors.bgColor.equals("")) {
                labels.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            } else {
                labels.setBackgroundColor(Color.parseColor(colors.bgColor));
            }

            if (title == null || title.equals("")) {
                labelTitle.setVisibility(View.GONE);
            } else {
                labelTitle.setVisibility(View.VISIBLE);
                // Title and description are rendered as HTML, so markup in them is applied, not
                // shown as text.
                labelTitle.setText(fromHtml(title));
                if (colors.titleColor != null && !colors.titleColor.equals("")) {
                    labelTitle.setTextColor(Color.parseColor(colors.titleColor));
                }
            }

            if (description == null || description.equals("")){
                labelDescription.setVisibility(View.GONE);
            }else {
                labelDescription.setVisibility(View.VISIBLE);
                labelDescription.setText(fromHtml(description));
                if (colors.descriptionColor != null && !colors.descriptionColor.equals("")) {
                    labelDescription.setTextColor(Color.parseColor(colors.descriptionColor));
                }
            }
        }

        // The footer is dropped entirely when there is neither text nor an action.
        if (!hasText && !actionVisible) {
            footer.setVisibility(View.GONE);
        } else {
            // When there are actions but no text, the text block is hidden while the footer still
            // takes the background colour.
            labels.setVisibility(hasText ? View.VISIBLE : View.GONE);
            if (colors.bgColor == null || colors.bgColor.equals(""))
                footer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            else
                footer.setBackgroundColor(Color.parseColor(colors.bgColor));
        }

        // The button row is removed when neither button has an action.
        if(!actionVisible) {
            callToAction.setVisibility(View.GONE);
        }

        footer.requestLayout();

        // The left and right tap zones only forward to the parent; paging itself happens there.
        tap1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftTap();
                }
            }
        });
        tap2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightTap();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        listener = null;
        // onDetach follows the view's lifetime, so videoView is expected to be set here.
        videoView.stop();
        super.onDetach();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onShown();
    }

    /**
     * Covers a pager making the page visible after it has resumed. The first display goes through
     * onViewCreated instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onShown();
        }
    }

    public void stopPlayVideo() {
        if (videoUri != null && !videoUri.equals("")) {
            videoView.stop();
        }
    }

    private void onShown() {}

    /**
     * FROM_HTML_MODE_LEGACY separates block-level elements with blank lines.
     */
    public Spanned fromHtml(String html){
        return Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * index is 0 or 1, for the first or second button. The button is hidden when its entry is
     * missing or has no action.
     */
    private void setupCallToAction(TextView cta, final int index) {
        // Gray background and white text are defaults that only an entry with an action replaces
        // below.
        cta.setBackgroundColor(ContextCompat.getColor(getContext(), it.mxm345.R.color.gray));
        cta.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        if (callToActions.size() > index && callToActions.get(index) != null) {
            // An entry with eventId 0 and a null url counts as having no action and hides its
            // button.
            if (callToActions.get(index).eventId == 0 && callToActions.get(index).url == null){
                cta.setVisibility(View.GONE);
                return;
            }
            actionVisible = true;
            // A missing label becomes "Go", and every label is upper-cased in the default locale.
            cta.setText((callToActions.get(index).label != null ? callToActions.get(index).label : "Go").toUpperCase(Locale.getDefault()));
            // A text colour given with or without '#' works: "ff0000" and "#ff0000" both become
            // "#ff0000".
            cta.setTextColor(callToActions.get(index).textColor != null ? Color.parseColor("#" + callToActions.get(index).textColor.replace("#", "")) : ContextCompat.getColor(getContext(), it.mxm345.R.color.white));
            if (callToActions.get(index).borderColor != null) {
                GradientDrawable shape = new GradientDrawable();
                // A null or empty fill colour becomes transparent.
                shape.setColor(callToActions.get(index).color != null && callToActions.get(index).color.length() > 0 ? Color.parseColor(callToActions.get(index).color) : ContextCompat.getColor(getContext(), it.mxm345.R.color.transparent));
                // The border width is scaled by screen density and truncated; for example, width 2
                // at density 3 gives a 6 px stroke.
                shape.setStroke((int) (callToActions.get(index).borderWidth * getResources().getDisplayMetrics().density), Color.parseColor(callToActions.get(index).borderColor));
                cta.setBackground(shape);
            } else {
                cta.setBackground(Utils.makeSelector(callToActions.get(index).color != null && (callToActions.get(index).color.length() > 0) ? Color.parseColor(callToActions.get(index).color) : ContextCompat.getColor(getContext(), it.mxm345.R.color.transparent)));

            }
            // A non-zero eventId wins over the url, so an entry with both opens the event.
            if (callToActions.get(index).eventId != 0) {
                cta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContextClient.get().getApplicationInterface().loadEvent(callToActions.get(index).eventId);
                    }
                });
            } else {
                cta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When this path is reached eventId is 0, so the check above guarantees
                        // url is not null.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(callToActions.get(index).url));
                        startActivity(i);
                    }
                });
            }
        } else {
            cta.setVisibility(View.GONE);
        }
    }

    private void updateVolumeIcon(ImageView volumeButton) {
        if (muted) {
            volumeButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_volume_mute));
        } else {
            volumeButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_volume_active));
        }
    }
}
