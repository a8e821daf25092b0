/*
 * Main screen with a toolbar, a navigation drawer and a fragment container. A
 * NavigationViewFragmentAdapter maps each drawer item to a JokeFragment of one joke type, swaps it
 * into the container and saves its selection across state saves. A wrapped item listener retitles
 * the toolbar before delegating. Back and the home button close the drawer first when it is open.
 */
package wang.chihiro.smile.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.patloew.navigationviewfragmentadapters.CloseDrawerNavigationItemSelectedListener;
import com.patloew.navigationviewfragmentadapters.NavigationViewFragmentAdapter;

import wang.chihiro.smile.R;
import wang.chihiro.smile.mvp.ui.fragment.JokeFragment;

public class MainActivity extends AppCompatActivity{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.container)
    ConstraintLayout mContainer;

    private NavViewFragmentAdapter mFragmentAdapter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter is created in onCreate, so this guards against a save before it exists. Its
        // saved state returns through savedInstanceState to the constructor.
        if (mFragmentAdapter != null) {
            mFragmentAdapter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before the toolbar and drawer fields are used below.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        // This syncs the drawer indicator icon with the current drawer state.
        toggle.syncState();

        // nav_text is the default item, so the text-joke fragment is shown when nothing was
        // restored.
        mFragmentAdapter = new NavViewFragmentAdapter(getSupportFragmentManager(), R.id.container, R.id.nav_text, savedInstanceState);
        mFragmentAdapter.attachTo(mNavigationView);
        // The listener is built with the drawer layout, and its base result is returned after the
        // title is set.
        mFragmentAdapter.setNavigationItemSelectedListener(new CloseDrawerNavigationItemSelectedListener(mDrawerLayout) {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The title changes only when an item is selected, and unknown ids fall back to
                // the app name.
                switch (item.getItemId()){
                    case R.id.nav_text:
                        mToolbar.setTitle(R.string.joke_text);
                        break;
                    case R.id.nav_img:
                        mToolbar.setTitle(R.string.joke_img);
                        break;
                    case R.id.nav_dyimg:
                        mToolbar.setTitle(R.string.joke_dyimg);
                        break;
                    default:
                        mToolbar.setTitle(R.string.app_name);
                }
                return super.onNavigationItemSelected(item);
            }
        });

    }
    @Override
    public void onBackPressed() {
        // While the drawer is open, back only closes it and does not leave the activity.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // An unlocked drawer means the home button toggles it. A locked drawer makes home act
            // as up by popping the fragment back stack at once. Either way the call still falls
            // through to super.
            if (mDrawerLayout.getDrawerLockMode(mNavigationView) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                if (mDrawerLayout.isDrawerOpen(mNavigationView)) {
                    mDrawerLayout.closeDrawers();
                } else {
                    mDrawerLayout.openDrawer(mNavigationView);
                }
            } else {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This subclass supplies the menu-id-to-fragment mapping that the base adapter uses when
     * swapping the container.
     */
    private class NavViewFragmentAdapter extends NavigationViewFragmentAdapter {

        public NavViewFragmentAdapter(@NonNull FragmentManager fragmentManager,
                                      int containerId, int defaultMenuItemId, Bundle savedInstanceState) {
            super(fragmentManager, containerId, defaultMenuItemId, savedInstanceState);
        }

        // Joke types: 1 = text, 2 = image, 3 = animated image
        @Override
        @NonNull
        public Fragment getFragment(int menuItemId) {
            Fragment fragment;
            // A new JokeFragment is built for each call, with the type chosen by menu id.
            switch (menuItemId) {
                case R.id.nav_img:
                    fragment = JokeFragment.newInstance(2);
                    break;
                case R.id.nav_dyimg:
                    fragment = JokeFragment.newInstance(3);
                    break;
                case R.id.nav_text:
                    fragment = JokeFragment.newInstance(1);
                    break;
                default:
                    // Unknown ids get type 1, the same as nav_text.
                    fragment = JokeFragment.newInstance(1);
                    break;
            }
            return fragment;
        }
    }
}
