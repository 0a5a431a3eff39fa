/*
 * Supplies the three welcome pages to a ViewPager through a FragmentPagerAdapter, building a new
 * fragment for each position requested.
 */
package com.norrara.presentation.welcome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class WelcomePagerAdapter extends FragmentPagerAdapter {

    public WelcomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new WelcomeScreenOneFragment();
            case 1:
                return new WelcomeScreenTwoFragment();
            case 2:
                return new WelcomeScreenThreeFragment();
            default:
                // Positions outside 0 to 2 fall back to the first page; with getCount at 3, the
                // pager requests only 0 to 2.
                return new WelcomeScreenOneFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; raising it alone would show page one again at each new
        // position.
        return 3;
    }
}
