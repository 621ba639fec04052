// Stand-in for sung2063's sliders CarouselView (served only by JitPack): pages through the given
// slides one at a time and tells the listener which slide is shown.
package com.sung2063.sliders.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class CarouselView extends FrameLayout {

    public interface SliderListener {
        void onSwitched(int position);
    }

    private final ViewPager pager;
    private final List<ViewGroup> slides = new ArrayList<>();
    private SliderListener listener;

    public CarouselView(Context context) { this(context, null); }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                if (listener != null) listener.onSwitched(position);
            }
        });
    }

    public void setSliderListener(SliderListener listener) { this.listener = listener; }

    public void setSlideList(List<? extends ViewGroup> list) {
        slides.clear();
        slides.addAll(list);
    }

    /** Shows the slides from the first; the listener hears of each slide switched to. */
    public void launch() {
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return slides.size(); }

            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }

            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View v = slides.get(position);
                if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
                container.addView(v);
                return v;
            }

            @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
