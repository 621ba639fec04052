/*
 * Shows a notification card inside a host fragment and closes it on a timer, an upward swipe or a
 * tap. NotificationFragment is built by newInstance with the entity, an optional click listener
 * and a duration. On attach it finds its NotificationFragmentListener, and once its view exists it
 * creates a CTXFragmentNotification, passing itself, that listener, the interaction id, the click
 * listener and the duration, then adds it with or without animation. The inner fragment draws the
 * text, icon and colors from the StyleNotifications singleton, and each close path calls popMe on
 * the host at most once.
 */
package it.mxm345.interactions.actions.notification;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.mxm345.R;
import it.mxm345.core.CTXContextFragment;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.ui.animation.core.TransitionType;
import it.mxm345.ui.gestures.OnSwipeTouchListener;
import it.mxm345.utils.Utils;

import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationFragment extends CTXBaseActionFragment {

    private static final long DEFAULT_MILLS_DURATION = 10000;
    private long millsDuration;

    private NotificationFragmentListener mListener;
    private NotificationEntity notificationEntity;
    /**
     * Optional tap handler; when set, a tap calls it instead of
     * NotificationFragmentListener.onNotificationClicked.
     */
    private View.OnClickListener onClickListener;

    public NotificationFragment() {
    }

    public static NotificationFragment newInstance(NotificationEntity notificationEntity) {
        return newInstance(notificationEntity, null, -1L);
    }

    public static NotificationFragment newInstance(NotificationEntity notificationEntity, View.OnClickListener onClickListener, long millsDuration) {
        final NotificationFragment frag = new NotificationFragment();
        frag.notificationEntity = notificationEntity;
        // The click listener is set at once, and again 2000 ms later on the main thread.
        // onViewCreated passes on whatever value is held at the moment it runs.
        frag.setOnClickListener(onClickListener);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    frag.setOnClickListener(onClickListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000);
        // Zero or negative durations become -1, which the inner fragment treats as no timed close;
        // for example newInstance(entity) passes -1L, so that notification stays until swiped up
        // or tapped.
        if (millsDuration > 0) {
            frag.millsDuration = millsDuration;
        } else {
            frag.millsDuration = -1;
        }
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.actions_notification_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout fragmentLayout = view.findViewById(R.id.container_notification);
        // Setting a listener, even an empty one, makes the frame clickable, so touches on it are
        // consumed here rather than reaching views beneath; when the card is added directly, its
        // root also forwards its clicks to this container.
        fragmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (notificationEntity != null) {
            // Passing this lets the card call popMe on the host; the listener is the one found in
            // onAttach, which has already run by now.
            CTXFragmentNotification fragmentInteraction = CTXFragmentNotification.newInstance(notificationEntity, this, mListener, getInteractionId(), onClickListener, millsDuration);
            // Animated cards go to the animation manager, which is started at once; otherwise the
            // card is added as a child fragment into the same frame.
            if (isAnimated()) {
                mAnimationManager.addFragment(view.findViewById(R.id.container_notification), fragmentInteraction, TransitionType.SLIDE_IN_TOP_SHORT, 4000L);
                mAnimationManager.start(null);
            } else {
                FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
                mFragmentTransaction.add(R.id.container_notification, fragmentInteraction);
                mFragmentTransaction.commit();
            }
        }
    }

    @Override
    public String getInteractionId() {
        // Dereferences the entity without a check; onViewCreated calls it only inside its null
        // check.
        return notificationEntity.getInteractionId();
    }

    @Override
    public CTXBaseEntity.Action getAction() {
        // First action of the entity, or null when the list is null or empty.
        return (notificationEntity.getActions() != null && notificationEntity.getActions().size() != 0) ? notificationEntity.getActions().get(0) : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Found here, before onViewCreated, so the card receives it; getNotificationListener
        // throws when no listener is available, which fails the attach.
        mListener = getNotificationListener();
    }

    public NotificationFragment.NotificationFragmentListener getNotificationListener() {
        // The parent fragment is preferred over the activity when both implement the interface.
        if (getParentFragment() instanceof NotificationFragment.NotificationFragmentListener) {
            return (NotificationFragment.NotificationFragmentListener) getParentFragment();
        } else if (getActivity() instanceof NotificationFragment.NotificationFragmentListener) {
            return (NotificationFragment.NotificationFragmentListener) getActivity();
        } else {
            throw new RuntimeException("Parent must implement NotificationFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        // Only the host's copy is cleared; a card already created keeps the reference it was
        // given.
        mListener = null;
        super.onDetach();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public interface NotificationFragmentListener {
        void onNotificationClicked(String interactionId);
    }

    /**
     * The visible card. Its entity travels in the arguments bundle, while the host, listener,
     * interaction id, click listener and duration are plain fields set by newInstance.
     */
    public static class CTXFragmentNotification extends CTXContextFragment {

        private static final String ENTITY = "ctxNotificationEntity";
        private NotificationEntity notificationEntity;
        private NotificationFragmentListener mListener;
        private NotificationFragment notificationFragment;
        private String mInteractionId;
        private View.OnClickListener onClickListener;
        private long millsDuration;

        Context context;

        public CTXFragmentNotification() {

        }

        public static CTXFragmentNotification newInstance(NotificationEntity entity,
                                                          NotificationFragment notificationFragment,
                                                          NotificationFragmentListener mListener,
                                                          String mInteractionId,
                                                          View.OnClickListener onClickListener,
                                                          long millsDuration) {

            CTXFragmentNotification fragment = new CTXFragmentNotification();
            Bundle arguments = new Bundle();
            // putSerializable needs the entity to be Serializable; onCreate reads it back under
            // the same key.
            arguments.putSerializable(ENTITY, entity);
            fragment.setArguments(arguments);
            fragment.notificationFragment = notificationFragment;
            fragment.mListener = mListener;
            fragment.mInteractionId = mInteractionId;
            fragment.onClickListener = onClickListener;
            fragment.millsDuration = millsDuration;
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                notificationEntity = (NotificationEntity) getArguments().getSerializable(ENTITY);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.actions_notification_fragment, container, false);
            // Without an entity the view stays unstyled, but the timer and swipe handling below
            // are still set up.
            if (notificationEntity != null) {
                context = getActivity();
                StyleNotifications s = StyleNotifications.getInstance(context);
                LinearLayout fragmentLayout = v.findViewById(R.id.view_fragment_notification);
                ImageView separatorImageView = v.findViewById(R.id.line_separator);
                ImageView image = v.findViewById(R.id.image_view_notification);
                TextView notificationTextView = v.findViewById(R.id.tv_notification);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                notificationTextView.setText(notificationEntity.getNotificationText());
                separatorImageView.setBackgroundColor(s.getNotificationLineSeparatorColor());
                fragmentLayout.setBackgroundColor(s.getNotificationBackgroundColor());

                // Loads the picture for the entity's image id into the view, given the style's
                // icon resource as well.
                Utils.getImage(image, notificationEntity.getImageId(), s.getNotificationIcoResId());
                notificationTextView.setTextColor(s.getNotificationTextColor());
                // A click on the card root is handed to the parent container through
                // actionOnClick.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionOnClick(container);
                    }
                });

            }

            // Shared by the timer, the swipe and the tap: only the first caller that flips it from
            // false to true calls popMe, so the host is popped at most once per created view.
            final AtomicBoolean alreadyClosed = new AtomicBoolean(false);
            // Interval equals duration, so only onFinish matters; e.g. 5000 ms closes the card
            // after five seconds unless it was closed first. With -1 the timer finishes at once on
            // start, and the -1 check in onFinish stops it from closing anything.
            final CountDownTimer ct = new CountDownTimer(millsDuration, millsDuration) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Any exception from popMe is printed rather than thrown.
                    try {
                        if (millsDuration != -1) {
                            if (alreadyClosed.compareAndSet(false, true)) {
                                notificationFragment.popMe();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            ct.start();
            v.findViewById(R.id.view_fragment_notification).setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
                @Override
                public void onSwipeTop() {
                    if (alreadyClosed.compareAndSet(false, true)) {
                        notificationFragment.popMe();
                        // Cancelling stops a later onFinish; the guard would already block a
                        // second pop.
                        ct.cancel();
                    }
                }

                @Override
                public void onSwipeRight() {

                }

                @Override
                public void onSwipeLeft() {

                }

                @Override
                public void onSwipeBottom() {

                }

                @Override
                public void onClickView() {
                    // With no listener a tap does nothing, not even close the card. Otherwise the
                    // custom onClickListener, which receives the card's root view, replaces the
                    // onNotificationClicked callback rather than adding to it, and then the card
                    // closes.
                    if (mListener != null) {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        } else {
                            mListener.onNotificationClicked(mInteractionId);
                        }
                        if (alreadyClosed.compareAndSet(false, true)) {
                            notificationFragment.popMe();
                            ct.cancel();
                        }
                    }
                }
            });


            return v;
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
        }

        @Override
        public void actionOnClick(ViewGroup viewGroup) {
            // Runs the click listener of the given group, if it has one, via performClick.
            viewGroup.performClick();
        }


    }


}
