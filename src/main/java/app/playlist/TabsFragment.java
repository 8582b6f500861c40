package app.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.m.a.j_2;
import b.m.a.q;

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
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new SectionsPagerAdapter(j()));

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
        TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {

            @Override
            public void a(TabLayout.g_2 tab) {}

            @Override
            public void b(TabLayout.g_2 tab) {}

            @Override
            public void c(TabLayout.g_2 tab) {}
        };

        // Add tab selected listener to tab layout
        TabLayout layout = tabLayout;
        // The contains check keeps the same listener from being registered twice.
        if (!layout.F.contains(tabSelectedListener)) {
            layout.F.add(tabSelectedListener);
        }

        return view;
    }

    /**
     * Pager adapter for the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends q {

        public SectionsPagerAdapter(j_2 fm) {
            super(fm);
        }

    }
}
