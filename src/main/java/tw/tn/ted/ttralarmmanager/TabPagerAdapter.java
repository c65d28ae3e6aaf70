/*
 * Pager adapter that serves fragments and their tab titles from two lists matched by index.
 */
package tw.tn.ted.ttralarmmanager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both lists are held as given, not copied. titles must have at least as many entries as
     * fragments, since the page count comes from fragments alone.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles){

        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position){

        return titles.get(position);
    }

    @Override

    public Fragment getItem(int position){

        return fragments.get(position);
    }
}
