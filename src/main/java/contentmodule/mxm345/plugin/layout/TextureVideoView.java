/*
 * Plays one video with a MediaPlayer that draws onto this view's SurfaceTexture. It can also
 * transform the view's content so the video keeps its proportions and is cropped. Playback starts
 * only once four flags agree: setDataSource creates a fresh player and marks a source as set, the
 * surface callbacks mark the view available and trigger prepareAsync, onPrepared marks the video
 * prepared, and play records the wish to start. Whichever of play and onPrepared comes last calls
 * startPlayer. Size reports from the player or the view go through updateTextureViewSize, and
 * detaching from the window releases the player.
 */
package contentmodule.mxm345.plugin.layout;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import it.mxm345.utils.Logger;

/**
 * Video player on a TextureView (a MediaPlayer drawing on the view's surface), able to scale the
 * video to fill the view cropping it (ScaleType). Used by the content module and by the app's
 * promo blocks.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Picks only the vertical pivot of the scale, since the horizontal pivot is always the view's
     * centre. TOP and BOTTOM therefore differ from CENTER_CROP only when the video is taller, for
     * its width, than the view.
     */
    public enum ScaleType {
        CENTER_CROP, TOP, BOTTOM
    }

    /**
     * PLAY is set as soon as play is requested, even while the player is still waiting to be
     * prepared or for a surface.
     */
    public enum State {
        UNINITIALIZED, PLAY, STOP, PAUSE, END
    }

    /**
     * onVideoPrepared runs before the prepared callback decides whether to start; onVideoEnd runs
     * after the state has become END.
     */
    public interface MediaPlayerListener {
        void onVideoPrepared();

        void onVideoEnd();
    }

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private MediaPlayerListener mListener;
    private State mState = State.UNINITIALIZED;
    private ScaleType mScaleType = ScaleType.CENTER_CROP;
    /**
     * Off by default, in which case no transform is set and the video simply fills the view's
     * bounds.
     */
    private boolean mScale = false;
    private boolean mMuted = false;
    private boolean mLooping = false;
    /**
     * Together these four flags gate preparation and start. setDataSource resets the prepared and
     * play flags for each new source.
     */
    private boolean mIsDataSourceSet = false;
    private boolean mIsViewAvailable = false;
    private boolean mIsVideoPrepared = false;
    private boolean mIsPlayCalled = false;
    /**
     * These stay zero until the player reports a size, and updateTextureViewSize does nothing
     * while either is zero.
     */
    private float mVideoWidth;
    private float mVideoHeight;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The view listens to its own surface, so surface availability drives preparation.
        setSurfaceTextureListener(this);
    }

    public void setListener(MediaPlayerListener listener) {
        mListener = listener;
    }

    public State getState() {
        return mState;
    }

    /**
     * Takes effect at the next video-size, surface-size or surface-available callback, not at
     * once; the same holds for setScaleType.
     */
    public void setScale(boolean scale) {
        mScale = scale;
    }

    public boolean getScale() {
        return mScale;
    }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return mScaleType;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        // Without a player the value is only stored, and the next setDataSource applies it.
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    /**
     * Loads the video (a URL or a file path); it starts once prepared if play() was called.
     */
    public void setDataSource(String path) {
        // Any previous player is released first, so the view never holds more than one player.
        releasePlayer();
        mMediaPlayer = new MediaPlayer();
        // If no surface exists yet, onSurfaceTextureAvailable attaches it later.
        if (mSurface != null) mMediaPlayer.setSurface(mSurface);
        mIsVideoPrepared = false;
        // A new source does not start by itself: play must be called after setDataSource, because
        // play returns early while no source is set.
        mIsPlayCalled = false;
        mState = State.UNINITIALIZED;
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                mVideoWidth = width;
                mVideoHeight = height;
                updateTextureViewSize();
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mState = State.END;
                if (mListener != null) mListener.onVideoEnd();
            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mIsVideoPrepared = true;
                if (mListener != null) mListener.onVideoPrepared();
                // play may have been called while preparation was running; the start also waits
                // for a live surface.
                if (mIsPlayCalled && mIsViewAvailable) {
                    startPlayer();
                }
            }
        });
        try {
            mMediaPlayer.setDataSource(path);
            // Mute and looping come from the fields, so they carry over from one source to the
            // next.
            applyVolume();
            mMediaPlayer.setLooping(mLooping);
            mIsDataSourceSet = true;
            // Preparation needs the surface; without it, onSurfaceTextureAvailable prepares
            // instead.
            if (mIsViewAvailable) prepare();
        } catch (Exception e) {
            Logger.error(e);
            // After a failed load, play is a no-op until a source loads.
            mIsDataSourceSet = false;
        }
    }

    public void play() {
        if (!mIsDataSourceSet) return;
        mIsPlayCalled = true;
        if (mIsVideoPrepared && mIsViewAvailable) {
            startPlayer();
        } else {
            // Deferred start: onPrepared starts the player once both prepared and view-available
            // hold.
            mState = State.PLAY;
        }
    }

    public void pause() {
        if (mState == State.PAUSE || mState == State.STOP || mMediaPlayer == null) return;
        mState = State.PAUSE;
        // Clearing the wish stops a pending onPrepared from starting playback after a pause.
        mIsPlayCalled = false;
        if (mIsVideoPrepared && mMediaPlayer.isPlaying()) mMediaPlayer.pause();
    }

    public void stop() {
        if (mState == State.STOP || mMediaPlayer == null) return;
        mState = State.STOP;
        mIsPlayCalled = false;
        // Rewinds without releasing the player, so a later play restarts from the beginning.
        if (mIsVideoPrepared) {
            mMediaPlayer.pause();
            mMediaPlayer.seekTo(0);
        }
    }

    public void seekTo(int millis) {
        if (mMediaPlayer != null && mIsVideoPrepared) mMediaPlayer.seekTo(millis);
    }

    /**
     * Switches the sound off or on.
     *
     * @return true when the video is now muted
     */
    public boolean mute() {
        // Flips the flag; with no player yet, the next setDataSource applies it.
        mMuted = !mMuted;
        applyVolume();
        return mMuted;
    }

    private void applyVolume() {
        if (mMediaPlayer != null) {
            float volume = mMuted ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    private void startPlayer() {
        mState = State.PLAY;
        mMediaPlayer.start();
    }

    private void prepare() {
        try {
            // prepareAsync throws IllegalStateException when the player is not in a state it can
            // prepare from; here that is only logged.
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            Logger.error(e);
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mIsDataSourceSet = false;
    }

    /**
     * With scaling on, the video fills the view keeping its proportions, cropped at the centre (or
     * kept at the top or bottom edge).
     */
    private void updateTextureViewSize() {
        // Nothing is computed until scaling is on and both the video and the view have a size.
        if (!mScale || mVideoWidth == 0 || mVideoHeight == 0 || getWidth() == 0 || getHeight() == 0) return;
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        // Compares aspect ratios: a wider video overflows horizontally, and a taller one overflows
        // vertically.
        if (mVideoWidth / mVideoHeight > viewWidth / viewHeight) {
            // Example: a 1920x1080 video in a 1000x1000 view gives 1.78 > 1, so scaleX =
            // (1920*1000/1080)/1000 ≈ 1.78. The width overflows and is cut equally at both sides.
            scaleX = (mVideoWidth * viewHeight / mVideoHeight) / viewWidth;
        } else {
            // Example: a 1080x1920 video in a 1000x1000 view gives scaleY = (1920*1000/1080)/1000
            // ≈ 1.78. The pivot below decides whether the bottom, the top or both edges are cut.
            scaleY = (mVideoHeight * viewWidth / mVideoWidth) / viewHeight;
        }
        float pivotY;
        switch (mScaleType) {
            case TOP:
                pivotY = 0;
                break;
            case BOTTOM:
                pivotY = viewHeight;
                break;
            default:
                pivotY = viewHeight / 2;
        }
        Matrix matrix = new Matrix();
        // The x pivot is fixed at the horizontal centre whatever the scale type.
        matrix.setScale(scaleX, scaleY, viewWidth / 2, pivotY);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mIsViewAvailable = true;
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
            // Covers a source that was set before the surface existed.
            if (mIsDataSourceSet && !mIsVideoPrepared) prepare();
        }
        // The view now has a size, so a video size that arrived earlier can be applied.
        updateTextureViewSize();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        updateTextureViewSize();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mIsViewAvailable = false;
        if (mSurface != null) mSurface.release();
        mSurface = null;
        // Playback pauses here, but mIsPlayCalled keeps whatever value it had.
        if (mMediaPlayer != null && mIsVideoPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mState = State.PAUSE;
        }
        // Returning true lets the view release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, a new setDataSource is needed before play works again.
        releasePlayer();
    }
}
