/*
 * Plays one video from a url in a TextureVideoView, covered by a placeholder and a progress bar
 * until the player reports that it is prepared. The arguments carry the url, the title and the
 * autoplay flag. With autoplay, the video starts as soon as the view exists. A tap on the video
 * stops it and pops this fragment from its manager's back stack, and destroyVideo lets a parent
 * stop the video and then act once that is done.
 */
package contentmodule.mxm345.plugin.layout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import contentmodule.mxm345.plugin.R;

public class VideoFragment extends Fragment {

    private TextureVideoView videoView;
    private View                 placeholder;
    private ProgressBar            progressBar;

    private String                 url;
    private String title;
    private RelativeLayout     container;

    private boolean autoplay;

    public static VideoFragment newInstance(String title, String url, boolean autoplay) {

        VideoFragment fragment = new VideoFragment();
        Bundle        bundle   = new Bundle();
        // Spaces are stripped from the url before it is stored; a null url is stored as null.
        bundle.putString("url", url != null ? url.replace(" ", "") : url);
        bundle.putString("title", title);
        bundle.putBoolean("autoplay", autoplay);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stops playback, clears the container when there is one, then calls the listener. If any step
     * throws, the error is printed and the listener is not called.
     */
    public void destroyVideo(VideoFragmentListener listener) {
        try {
            this.videoView.stop();
            if (this.container != null) {
                this.container.removeAllViews();
            }
            listener.destroyed();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initVideoPlayer(String filename) {

        this.videoView.setScale(true);
        this.videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
        this.videoView.setListener(new TextureVideoView.MediaPlayerListener() {

            @Override
            public void onVideoPrepared() {
                VideoFragment.this.progressBar.setVisibility(View.GONE);
                VideoFragment.this.placeholder.setVisibility(View.GONE);
            }

            @Override
            public void onVideoEnd() {

            }
        });

        // Tapping the video stops it and removes this fragment through the manager it was added
        // with.
        this.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoFragment.this.videoView.stop();
                VideoFragment.this.getFragmentManager().popBackStack();
            }
        });

        this.videoView.setDataSource(filename);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
            this.title = getArguments().getString("title");
            this.autoplay = getArguments().getBoolean("autoplay");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Sets the host activity's title to the given title, which CmScollPagerFragment passes as
        // an empty string.
        getActivity().setTitle(this.title);

        View view = inflater.inflate(R.layout.actions_content_module_video_fragment, container, false);
        this.placeholder = (View) view.findViewById(R.id.placeholder);
        this.progressBar = (ProgressBar) view.findViewById(R.id.video_progress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (this.autoplay) {
            this.play();
        }
    }

    public void pauseVideo() {
        this.videoView.pause();

    }

    public void play() {

        // videoView is looked up only here, so pauseVideo, playVideo and destroyVideo need play to
        // have run on a created view first.
        if (getView() != null) {
            videoView                    = (TextureVideoView) getView().findViewById(R.id.videoView);
            this.initVideoPlayer(url);
            this.playVideo();
        }

    }

    public void playVideo() {
        this.videoView.play();
    }

    public interface VideoFragmentListener {
        void destroyed();
    }
}
