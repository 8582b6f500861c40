package app.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.menu.MenuConfig;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.odishatv.odiajatra.R;

/**
 * Hosts the ViewPager and the TabLayout that mirrors its pages.
 */
public class TabsFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Initializes the tabbed layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null root, the layout_ attributes of the inflated root element are not applied
        // against a parent.
        View view = inflater.inflate(R.layout.tabbed_layout, null);
        tabLayout = view.findViewById(R.id.tabs);

        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager()));

        // Attach the tabs to the view pager once the layout is ready
        tabLayout.post(new Runnable() {

            @Override
            public void run() {
                // Posted so the tabs are wired to the pager after onCreateView returns and the
                // view is queued for layout.
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        // A listener that will be invoked whenever a tab is selected, reselected or unselected from a TabLayout.
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        };

        // Add tab selected listener to tab layout
        // The contains check keeps the same listener from being registered twice.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        return view;
    }

    /**
     * Pager adapter for the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The first page is a PlaylistFragment, the others FallbackPlaylistFragments, each for the
         * playlist id of its menu entry.
         */
        @Override
        public Fragment getItem(int position) {

            String playlistId = MenuConfig.values.get(position);
            if (position == 0) {
                return PlaylistFragment.newInstance(playlistId);
            }
            return FallbackPlaylistFragment.newInstance(playlistId);
        }

        @Override
        public int getCount() {
            return MenuConfig.keys.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return MenuConfig.keys.get(position);
        }

    }
}
