// Stand-in for NavigationViewFragmentAdapters' CloseDrawerNavigationItemSelectedListener.
package com.patloew.navigationviewfragmentadapters;

import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

public class CloseDrawerNavigationItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    private final DrawerLayout mDrawerLayout;

    public CloseDrawerNavigationItemSelectedListener(DrawerLayout drawerLayout) {
        mDrawerLayout = drawerLayout;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        mDrawerLayout.closeDrawers();
        return true;
    }
}
