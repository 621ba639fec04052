/*
 * Shows one CmMediaFragment page for each entry of a CmEntity's parallel lists and keeps video
 * playing only on the selected page. The constructor keeps the entity's lists, and getCount is the
 * size of imageIds. So every other list that getItem reads needs at least that many entries, or
 * getItem throws for the later positions. getItem and instantiateItem both record each page's
 * fragment at its position in cmMediaFragments. pageSelected then stops video on every recorded
 * fragment and asks the fragment at the selected position to check whether to play.
 */
package contentmodule.mxm345.plugin.layout;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import contentmodule.mxm345.plugin.def.CmEntity;
import contentmodule.mxm345.plugin.def.CmMediumEntity;
import contentmodule.mxm345.plugin.def.CmMediumEntityColors;

import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;

import java.util.ArrayList;

class MyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> titles;
    private ArrayList<String> descriptions;
    private ArrayList<Long> imageIds;
    private ArrayList<ArrayList<CTXBaseEntity.GlobalCallToAction>> globalCallToActions;
    private ArrayList<CmMediumEntityColors> colors;
    private ArrayList<String> videoUris;
    private ArrayList<String> mediaTypes;
    /**
     * A sparse list indexed by page position. It is created on first use, and a null slot means
     * that page has not been recorded yet.
     */
    private ArrayList<CmMediaFragment> cmMediaFragments;
    private ArrayList<CmMediumEntity> mediumEntities;

    public MyPagerAdapter(FragmentManager fm, CmEntity cmEntity) {
        super(fm);
        titles = cmEntity.getTitles();
        descriptions = cmEntity.getDescriptions();
        imageIds = cmEntity.getImageIds();
        globalCallToActions = cmEntity.getCallToActions();
        colors = cmEntity.getColors();
        videoUris = cmEntity.getVideoUris();
        mediaTypes = cmEntity.getMediaTypes();
    }

    @Override
    public int getCount() {
        // The page count follows imageIds alone, so extra entries in the other lists are never
        // shown.
        return imageIds.size();
    }

    @Override
    public CmMediaFragment getItem(int position) {
        if (this.cmMediaFragments == null) {
            this.cmMediaFragments = new ArrayList<>();
        }
        CmMediaFragment fragment = CmMediaFragment.newInstance(
                this.titles.get(position),
                this.descriptions.get(position),
                this.imageIds.get(position),
                this.videoUris.get(position),
                this.mediaTypes.get(position),
                this.globalCallToActions.get(position),
                this.colors.get(position),
                position);

        // Fragments are stored at their page position, so pageSelected can index this list by
        // page position whatever order pages are created or restored in.
        putFragment(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The FragmentManager may hand back a fragment it restored instead of calling getItem.
        // Recording the result here keeps the list complete for restored pages too.
        Object item = super.instantiateItem(container, position);
        if (item instanceof CmMediaFragment) {
            putFragment(position, (CmMediaFragment) item);
        }
        return item;
    }

    private void putFragment(int position, CmMediaFragment fragment) {
        if (this.cmMediaFragments == null) {
            this.cmMediaFragments = new ArrayList<>();
        }
        // The list is padded with nulls up to the position. For example, if the size is 1 and the
        // position is 3, the loop adds slots 1, 2 and 3, and then slot 3 is set.
        while (this.cmMediaFragments.size() <= position) {
            this.cmMediaFragments.add(null);
        }
        this.cmMediaFragments.set(position, fragment);
    }

    /**
     * Stops video on every fragment created so far, then lets the selected page decide whether to
     * play. The list exists only after the first page is instantiated.
     */
    public void pageSelected(int position) {
        if (this.cmMediaFragments == null) {
            return;
        }
        for (CmMediaFragment cmFragment : this.cmMediaFragments) {
            if (cmFragment != null) {
                cmFragment.stopPlayVideo();
            }
        }
        // Selection can name a page that has not been recorded yet, so the index and the slot are
        // checked before playing.
        if (position >= 0 && position < this.cmMediaFragments.size()
                && this.cmMediaFragments.get(position) != null) {
            this.cmMediaFragments.get(position).checkIfPlayVideo();
        }
    }
}
