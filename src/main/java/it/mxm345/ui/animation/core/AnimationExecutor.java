/*
 * Queues fragment, view and activity animations by delay and plays them on the main thread,
 * keeping a mirrored queue that replays view animations in reverse. Callers enqueue first and then
 * call start, which commits the queued fragment additions and posts each delay group. revert
 * instead posts the reverse queue with mirrored delays. Each group runs its activity operations
 * and then its view animations, and the end of the last view animation in the last group reaches
 * InternalListener.finish. finish removes the queued fragments and then notifies the stored
 * listener and CallbackTransition. Groups are removed as they are posted, so each queue plays once
 * until it is refilled.
 */
package it.mxm345.ui.animation.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.util.Predicate;

import it.mxm345.R;
import it.mxm345.ui.animation.descriptors.AnimType;
import it.mxm345.ui.animation.descriptors.AnimationActivity;
import it.mxm345.ui.animation.descriptors.AnimationDescriptor;
import it.mxm345.ui.animation.descriptors.AnimationFragment;
import it.mxm345.ui.animation.descriptors.AnimationView;
import it.mxm345.ui.animation.utils.ListUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnimationExecutor {

    /**
     * Posts the final onFinish on the main looper.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Activity mActivity;
    private FragmentManager mFragmentManager;
    /**
     * Forward queue: a delay in ms maps to the descriptors started together at that delay.
     */
    private LinkedHashMap<Long, LinkedList<AnimationDescriptor>> mAnimations = new LinkedHashMap<>();
    /**
     * Holds only reverse view animations, under the same delay keys as their forward ones.
     * Activity operations and REMOVE fragments never enter it.
     */
    private LinkedHashMap<Long, LinkedList<AnimationDescriptor>> mAnimationsForRevert = new LinkedHashMap<>();
    /**
     * A CopyOnWriteArrayList, so commitFragsTransactions can remove entries while iterating.
     */
    private List<AnimationFragment> mFragments = new CopyOnWriteArrayList<>();
    private List<AnimationFragment> mFragmentsForRevert = new CopyOnWriteArrayList<>();
    private AnimationManagerListener animationManagerListener;
    private AnimationInterface.CallbackTransition callbackTransition;
    /**
     * Added to every group's delay. It is 400 ms by default and 0 after delayedModeOff.
     */
    private long delayedModeMills = 400;
    private InternalListener mListener;
    /**
     * The largest key in the reverse queue. revert subtracts each key from it to mirror the
     * timing.
     */
    long totalDelay = 0;

    /**
     * Records whether start or revert ran last, so finish picks onAnimationFinished or
     * onAnimationReverted.
     */
    private boolean revertExecuted = false;

    public AnimationExecutor(Activity activity, FragmentManager fragmentManager) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
        mListener = new InternalListener();
    }

    /**
     * ADD queues the container's animation and, for revert, the reverse animation with start and
     * end visibility swapped. REMOVE queues only the forward animation. Every call records the
     * fragment, and start commits only the ADD entries.
     */
    public void enqueuesFragment(View viewAnimated, Fragment fragment, AnimationFragment.FragsOperation ops, TransitionType transitionType, boolean visibleOnStart, boolean visibleOnFinish, long delay) {
        if (!visibleOnStart)
            viewAnimated.setVisibility(View.INVISIBLE);
        else
            viewAnimated.setVisibility(View.VISIBLE);

        AnimationView animationToStart;
        AnimationView viewToReverse;

        switch (ops) {
            case ADD:
                // ADD hides the container before its delay, whatever visibleOnStart says.
                // execute4Views sets the start visibility when the animation actually begins.
                viewAnimated.setVisibility(View.INVISIBLE);
                animationToStart = new AnimationView(viewAnimated, TransitionType.getAnimation(transitionType), visibleOnStart, visibleOnFinish);
                viewToReverse = new AnimationView(viewAnimated, TransitionType.getAnimationReverse(transitionType), visibleOnFinish, visibleOnStart);
                break;
            case REMOVE:
                viewToReverse = null;
                animationToStart = new AnimationView(viewAnimated, TransitionType.getAnimation(transitionType), visibleOnStart, visibleOnFinish);
                break;
            default:
                viewToReverse = null;
                animationToStart = null;
                break;
        }

        if (viewToReverse != null){
            enqueuesForRevert(viewToReverse, delay);
            mFragmentsForRevert.add(new AnimationFragment(viewAnimated.getId(), fragment, AnimationFragment.FragsOperation.REMOVE));
        }
        enqueues(animationToStart, delay);

        // The container is found through the view id. commitFragsTransactions adds nothing for an
        // entry whose id is 0.
        mFragments.add(new AnimationFragment(viewAnimated.getId(), fragment, ops));

    }

    /**
     * Queues the forward animation and its reverse, with visibility swapped, under the same delay
     * key.
     */
    public void enqueuesView(View view, TransitionType transitionType, boolean visibleOnStart, boolean visibleOnFinish, long delay) {

        AnimationView animation = new AnimationView(view, TransitionType.getAnimation(transitionType), visibleOnStart, visibleOnFinish);
        enqueues(animation, delay);

        AnimationView toRevert = new AnimationView(view, TransitionType.getAnimationReverse(transitionType), visibleOnFinish, visibleOnStart);

        enqueuesForRevert(toRevert, delay);

    }

    /**
     * Activity operations go only into the forward queue, so revert never starts or finishes
     * activities.
     */
    public void enqueuesActivity(Intent intent, AnimationActivity.ActivityOperation ops, TransitionType animIn, TransitionType animOut, long delay) {
        AnimationActivity animation = new AnimationActivity(intent, TransitionType.getAnimation(animIn), TransitionType.getAnimation(animOut), ops);
        enqueues(animation, delay);

    }

    /**
     * Equal delays share one list, and their descriptors run in the same posted runnable in
     * insertion order.
     */
    private void enqueues(AnimationDescriptor animation, long delay) {
        if (!mAnimations.containsKey(delay)) {
            LinkedList<AnimationDescriptor> list = new LinkedList<AnimationDescriptor>();
            list.add(animation);
            mAnimations.put(delay, list);
        } else
            mAnimations.get(delay).add(animation);

    }

    /**
     * Raises totalDelay only when a new key appears, which is enough to track the largest key.
     */
    private void enqueuesForRevert(AnimationDescriptor animation, long delay) {
        if (!mAnimationsForRevert.containsKey(delay)) {
            if (totalDelay < delay)
                totalDelay = delay;
            LinkedList<AnimationDescriptor> list = new LinkedList<>();
            list.add(animation);
            mAnimationsForRevert.put(delay, list);
        } else
            mAnimationsForRevert.get(delay).add(animation);

    }

    /**
     * Commits the queued fragment additions first and then posts the forward groups. The listener
     * is stored for InternalListener.finish.
     */
    public void start(AnimationManagerListener listener) {

        // leggere la lista delle transazioni entrare on Anim  e uscire
        this.animationManagerListener = listener;
        commitFragsTransactions(AnimationFragment.FragsOperation.ADD);

        startAnimations(false);
    }

    /**
     * Posts the reverse queue and makes no fragment transaction of its own.
     */
    public void revert(AnimationManagerListener animationManagerListener) {
        this.animationManagerListener = animationManagerListener;
        startAnimations(true);
    }

    /**
     * Sorts the chosen queue with ListUtils.sortByKey and posts each group in iteration order.
     * Only the entry with nothing after it is flagged last, so only that group can end the
     * sequence.
     */
    private void startAnimations(boolean isRevert) {
        Iterator<Map.Entry<Long, LinkedList<AnimationDescriptor>>> iterator = null;
        if (!isRevert) {
            ListUtils.sortByKey(mAnimations);
            iterator = mAnimations.entrySet().iterator();
            revertExecuted = false;
        } else {
            ListUtils.sortByKey(mAnimationsForRevert);
            iterator = mAnimationsForRevert.entrySet().iterator();
            revertExecuted = true;
        }
        while (iterator.hasNext()) {
            Map.Entry<Long, LinkedList<AnimationDescriptor>> entry = iterator.next();
            // Forward: key + offset. Revert: totalDelay - key + offset. With keys 0 and 300 and
            // offset 0, revert posts them at 300 and 0, so the later group plays first. With
            // offset 400 they are posted at 700 and 400.
            long delay = (!isRevert ? entry.getKey() + delayedModeMills : totalDelay - entry.getKey() + delayedModeMills);
            postDelayAnim(delay, entry.getValue(), !iterator.hasNext());
            // LinkedHashMap allows removal through its iterator, so the queue empties as its
            // groups are posted.
            iterator.remove();
        }
    }

    /**
     * Returns early when nothing is queued, so no empty transaction is committed and a null
     * FragmentManager matters only when fragments were enqueued.
     */
    private void commitFragsTransactions(AnimationFragment.FragsOperation fo) {
        if (mFragments.size() == 0) return;

        if (mFragmentManager == null)
            throw new RuntimeException("Use constructor AnimationManager(Activity activity, FragmentManager fragmentManager) or AnimationManager(FragmentManager fragmentManager)");

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // With ADD, ADD entries are added and consumed, and all others stay queued. With REMOVE,
        // every entry is removed. After start only REMOVE entries remain, and finish commits them.
        for (AnimationFragment f : mFragments) {
            if (f.getFragsOperation() == fo && fo == AnimationFragment.FragsOperation.ADD) {
                // An entry without a fragment or a container id is still consumed, but it adds
                // nothing.
                if (f.getFragment() != null && f.getIdViewContainer() != 0)
                    transaction.add(f.getIdViewContainer(), f.getFragment());
            } else if (fo == AnimationFragment.FragsOperation.REMOVE) {
                transaction.remove(f.getFragment());
            } else {
                continue;
            }
            // CopyOnWriteArrayList iterates over a snapshot, so this removal does not disturb the
            // loop.
            mFragments.remove(f);
        }

        // commitAllowingStateLoss commits even after the activity state has been saved, where
        // commit would throw.
        transaction.commitAllowingStateLoss();

    }


    /**
     * Runs the group on the main looper after delay ms. Activity operations run before the view
     * animations of the same group.
     */
    public void postDelayAnim(long delay, final LinkedList<AnimationDescriptor> animationDescriptors, final boolean isLast) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                execute4Activities(ListUtils.filterLinkedList(animationDescriptors, new AnimationsFilter(AnimType.ACTIVITY)));
                execute4Views(ListUtils.filterLinkedList(animationDescriptors, new AnimationsFilter(AnimType.VIEW)), isLast);
            }
        }, delay);
    }


    /**
     * Matches descriptors of one AnimType, so a group can be split into its activity part and its
     * view part.
     */
    private final class AnimationsFilter implements Predicate<AnimationDescriptor> {
        private final AnimType animType;

        public AnimationsFilter(AnimType animType) {
            this.animType = animType;
        }

        @Override
        public boolean apply(AnimationDescriptor input) {
            return input.getAnimationType() == animType;
        }
    }

    /**
     * Starts every view animation of the group at once, emptying the list with pop. A last group
     * with no view animations returns here, so finish is not reached.
     */
    private void execute4Views(LinkedList<AnimationDescriptor> animationDescriptors, boolean isLastGroup) {
        if (animationDescriptors.size() == 0)
            return;
        if (mActivity == null)
            throw new RuntimeException("Use constructor AnimationManager(Activity activity, FragmentManager fragmentManager) or AnimationManager(Activity activity)");

        while (!animationDescriptors.isEmpty()) {
            final AnimationView currentAnim = (AnimationView) animationDescriptors.pop();
            Animation animationToStart;
            try {
                animationToStart = AnimationUtils.loadAnimation(mActivity, currentAnim.getAnimation());
            } catch (Exception e) {
                e.printStackTrace();
                // Falls back to the empty animation, so the view still gets an end callback and
                // finish can still fire.
                animationToStart = AnimationUtils.loadAnimation(mActivity, R.anim.ui_anim_empty);
            }
            // For example, with views A and B in the last group, only B is last, because the list
            // is empty only after B is popped.
            final boolean isLast = isLastGroup && animationDescriptors.isEmpty();
            final View view = currentAnim.getView();
            animationToStart.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                    Log.d("TEST", "start");
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // Only the last view of the last group calls finish, so the callbacks run
                    // once.
                    if (isLast)
                        mListener.finish();
                    view.setVisibility(currentAnim.isVisibleOnFinish() ? View.VISIBLE : View.INVISIBLE);


                }
            });

            // Sets the start visibility just before the animation begins, replacing the visibility
            // set at enqueue time.
            view.setVisibility(currentAnim.isVisibleOnStart() ? View.VISIBLE : View.INVISIBLE);
            view.startAnimation(animationToStart);

        }

    }

    /**
     * Calls overridePendingTransition right after startActivity or finish, which is when it takes
     * effect.
     */
    private void execute4Activities(LinkedList<AnimationDescriptor> animationDescriptors) {
        if (animationDescriptors.size() == 0)
            return;
        if (mActivity == null)
            throw new RuntimeException("Use constructor AnimationManager(Activity activity, FragmentManager fragmentManager) or AnimationManager(Activity activity)");

        while (!animationDescriptors.isEmpty()) {
            AnimationActivity animation = (AnimationActivity) animationDescriptors.pop();
            Intent intent = animation.getIntent();
            int animIn = animation.getAnimationIn();
            int animOut = animation.getAnimationOut();
            switch (animation.getActivityOperation()) {
                case START:
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(animIn, animOut);
                    break;
                case FINISH:
                    mActivity.finish();
                    mActivity.overridePendingTransition(animIn, animOut);
                    break;

            }

        }

    }

    /**
     * Affects only groups posted after this call.
     */
    public void delayedModeOff() {
        delayedModeMills = 0;
    }

    /**
     * Counts delay groups in the reverse queue, not single animations. Two views at delay 0 and
     * one at 300 give 2, and the count drops to 0 once revert has posted them.
     */
    public int getAnimationNumber() {
        return mAnimationsForRevert.size();
    }

    public void register(AnimationInterface.CallbackTransition callbackTransition) {
        this.callbackTransition = callbackTransition;
    }

    private class InternalListener implements Listener {

        @Override
        public void finish() {
            // new Handler() binds to the calling thread's looper, and finish is reached from
            // onAnimationEnd on the main thread.
            final Handler handler = new Handler();

            // Removes every fragment still queued, which after start means the REMOVE entries.
            commitFragsTransactions(AnimationFragment.FragsOperation.REMOVE);

            // After 200 ms the CallbackTransition is called, and onFinish is posted a further 500
            // ms later, about 700 ms after the last animation ends.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (animationManagerListener != null) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animationManagerListener.onFinish();
                            }
                        }, 500);
                    }
                    if (callbackTransition != null){
                        if (!revertExecuted){
                            callbackTransition.onAnimationFinished();
                        } else {
                            callbackTransition.onAnimationReverted();
                        }
                    }

                }
            }, 200);
        }
    }

    /**
     * Called when the last view animation of the last posted group ends.
     */
    public interface Listener {
        void finish();
    }


}
