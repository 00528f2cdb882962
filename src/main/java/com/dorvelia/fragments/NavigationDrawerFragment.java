/*
 * Shows the drawer's items in a RecyclerView and receives their clicks. Each click closes the
 * drawer, then either logs out or replaces NavigationActivity's content container with the chosen
 * screen after clearing the toolbar's right label. Logout clears the stored login flag and token
 * through Prefs and restarts at SignInActivity in a fresh task.
 */
package com.dorvelia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvelia.R;
import com.dorvelia.activity.NavigationActivity;
import com.dorvelia.activity.SignInActivity;
import com.dorvelia.adapter.NavigationAdapter;
import com.dorvelia.listeners.CommonClickListener;
import com.dorvelia.main.App;
import com.dorvelia.utils.Constants;
import com.dorvelia.utils.Prefs;

import javax.inject.Inject;

/**
 * The drawer's menu: Load Search, Saved Loads, Profile, Logout, in nav_drawer_labels order.
 */
public class NavigationDrawerFragment extends BaseFragment implements CommonClickListener {

    @Inject
    Prefs mPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be the RecyclerView itself; any other root fails this cast.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new NavigationAdapter(getActivity(), this));
        return list;
    }

    @Override
    public void onCommonClick(View v, int position) {
        ((DrawerLayout) getActivity().findViewById(R.id.drawerLayout)).closeDrawers();
        // Position 3 logs out. Position 0 opens LoadSearchFragment, 1 opens SaveLoadFragment, and
        // 2 or any other position opens ProfileFragment.
        if (position == 3) {
            logout();
            return;
        }
        Fragment screen = position == 0 ? new LoadSearchFragment()
                : position == 1 ? new SaveLoadFragment() : new ProfileFragment();
        ((NavigationActivity) getActivity()).setRightText("");
        getFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }

    private void logout() {
        mPrefs.save(Constants.KEY_LOGIN, false);
        mPrefs.save(Constants.KEY_TOKEN, "");
        Intent mIntent = new Intent(getActivity(), SignInActivity.class);
        // NEW_TASK with CLEAR_TASK removes the old task's activities, so Back after logout cannot
        // return to the logged-in screens.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }
}
