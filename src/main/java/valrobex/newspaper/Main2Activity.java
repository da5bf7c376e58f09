/*
 * Sets up the main screen. It inflates the layout, installs the toolbar from that layout as the
 * action bar so the options menu appears in it, and gives the pager an adapter that makes one
 * fragment per section title. The privacy-policy menu item starts its own activity, and any other
 * item is left to the default handling.
 */
package valrobex.newspaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The main screen: the five sections as pages, and the menu that opens the privacy policy.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        // Has to come after setContentView, because the toolbar is looked up in the inflated
        // layout.
        setSupportActionBar(myToolbar);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new SectionsAdapter(getSupportFragmentManager()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main2menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.privacypolicy) {
            startActivity(new Intent(this, PrivacyPolicy.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The page count and titles come from the titles array, but the fragments come from the
     * switch, so adding or reordering a section means changing both together.
     */
    private static class SectionsAdapter extends FragmentPagerAdapter {
        private final String[] titles = {"World", "India", "Business", "Fashion", "USA"};

        SectionsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentOne();
                case 1:
                    return new FragmentTwo();
                case 2:
                    return new FragmentThree();
                case 3:
                    return new FragmentFour();
                // Position 4 and any higher position get the fifth fragment; getCount keeps
                // positions within 0 to 4.
                default:
                    return new FragmentFive();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the array directly, so the pager must only ask for positions below getCount,
            // which it does.
            return titles[position];
        }
    }
}
