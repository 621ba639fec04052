/*
 * Supplies the pages of a ViewPager from the parallel lists of a CmEntity. Page i is a
 * CmMediaFragment built from element i of each list, and the page count is the size of the
 * image-id list. Each fragment that getItem creates is also kept in a list. updateActiveFragment
 * walks that list to stop video on every kept page, then asks the fragment at the given list index
 * whether to play.
 */
package contentmodule.mxm345.plugin.layout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import contentmodule.mxm345.plugin.def.CmEntity;
import contentmodule.mxm345.plugin.def.CmMediumEntityColors;

import java.util.ArrayList;

class CmMediaPagerAdapter extends FragmentPagerAdapter {

    /**
     * Parallel lists taken from the entity. Index i of each list belongs to page i, so every list
     * must be at least as long as imageIds.
     */
    private ArrayList       titles;
    private ArrayList       descriptions;
    private ArrayList       imageIds;
    private ArrayList       colors;
    private ArrayList       videoUris;
    private ArrayList       callToActions;
    private ArrayList       mediaTypes;
    private ArrayList fragments;

    public CmMediaPagerAdapter(FragmentManager fm, CmEntity entity) {
        super(fm);

        this.titles         = entity.getTitles();
        this.descriptions   = entity.getDescriptions();
        this.imageIds       = entity.getImageIds();
        this.callToActions  = entity.getCallToActions();
        this.colors         = entity.getColors();
        this.videoUris      = entity.getVideoUris();
        this.mediaTypes     = entity.getMediaTypes();
    }

    public void updateActiveFragment(int id) {

        for (Object fragment : this.fragments) {
            ( ( CmMediaFragment ) fragment ).stopPlayVideo();
        }
        ( ( CmMediaFragment ) fragments.get(id) ).checkIfPlayVideo();
    }

    @Override
    public int getCount() {
        return this.imageIds.size();
    }

    @Override
    public CmMediaFragment getItem(int position) {
        if (fragments == null) {
            fragments = new ArrayList();
        }

        CmMediaFragment f = CmMediaFragment.newInstance(( String ) titles.get(position), ( String ) descriptions.get(position), ( Long ) imageIds.get(position), ( String ) videoUris.get(position), ( String ) mediaTypes.get(position), ( ArrayList ) callToActions.get(position), ( CmMediumEntityColors ) colors.get(position), position);

        this.fragments.add(f);

        return f;
    }
}
