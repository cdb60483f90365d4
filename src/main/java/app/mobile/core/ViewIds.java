package app.mobile.core;

import com.brileno.sabaksmartcenter.R;

/**
 * Ids of views that several screens look up.
 */
public final class ViewIds {
    /** The office pager in layout activity_opd. */
    public static final int ViewPagerView = R.id.viewPager;

    private ViewIds() {
    }
}
