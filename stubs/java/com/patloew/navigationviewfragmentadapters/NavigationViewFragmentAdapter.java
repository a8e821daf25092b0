// Stand-in for NavigationViewFragmentAdapters: the chosen item's fragment goes in the container.
package com.patloew.navigationviewfragmentadapters;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public abstract class NavigationViewFragmentAdapter {
    private static final String KEY = "navigationViewFragmentAdapter:";

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private int mMenuItemId;
    private NavigationView.OnNavigationItemSelectedListener mListener;

    public NavigationViewFragmentAdapter(@NonNull FragmentManager fragmentManager, int containerId,
                                         int defaultMenuItemId, Bundle savedInstanceState) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        mMenuItemId = savedInstanceState == null ? defaultMenuItemId : savedInstanceState.getInt(KEY, defaultMenuItemId);
    }

    @NonNull
    public abstract Fragment getFragment(int menuItemId);

    public void attachTo(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(item -> {
            show(item.getItemId());
            navigationView.setCheckedItem(mMenuItemId);
            return mListener == null || mListener.onNavigationItemSelected(item);
        });
        show(mMenuItemId);
        navigationView.setCheckedItem(mMenuItemId);
    }

    public void setNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY, mMenuItemId);
    }

    private void show(int menuItemId) {
        Fragment shown = mFragmentManager.findFragmentByTag(KEY + mMenuItemId);
        Fragment fragment = mFragmentManager.findFragmentByTag(KEY + menuItemId);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (shown != null && shown != fragment) {
            transaction.detach(shown);
        }
        if (fragment == null) {
            transaction.add(mContainerId, getFragment(menuItemId), KEY + menuItemId);
        } else {
            transaction.attach(fragment);
        }
        transaction.commitNow();
        mMenuItemId = menuItemId;
    }
}
