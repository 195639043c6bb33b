/*
 * Serves pager pages from a list of fragments in the order they were added, so position n is the
 * fragment from the nth addFragment call.
 */
package com.briravo.ultragamebooster.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * All addFragment calls should come before the adapter is set on a pager, since getCount
     * reports the list size directly.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so all
        // pages are rebuilt.
        return POSITION_NONE;
    }
}
