package com.briravo.ultragamebooster.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.p;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter backed by a list; pages appear in the order added.
 */
public class MainPagerAdapter extends p {
    private final List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment c(int position) {
        // position must be below the number of added fragments, or get throws.
        return fragments.get(position);
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public int a(Object object) {
        // Always reports POSITION_NONE, so every page is treated as changed when the data set is
        // refreshed.
        return POSITION_NONE;
    }
}
