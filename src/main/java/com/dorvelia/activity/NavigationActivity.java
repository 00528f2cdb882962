/*
 * Hosts the logged-in screens: a toolbar with a title and a right-hand label, a drawer, and a
 * content container. Screens shown in the container set the title and label through setMainTitle
 * and setRightText. A screen can register itself to receive activity results, which
 * onActivityResult forwards to the one registered handler. The toolbar's home button opens the
 * drawer.
 */
package com.dorvelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.R;
import com.dorvelia.fragments.LoadSearchFragment;
import com.dorvelia.listeners.onHandleActivityResult;

/**
 * Home screen after login: the drawer (NavigationDrawerFragment) picks the screen shown in the
 * content area, which starts on the load search.
 */
public class NavigationActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @Bind(R.id.tvRightLabel)
    TextView mTvRightLabel;
    @Bind(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    /**
     * Holds at most one handler: registering another replaces it, and unRegisterFragment clears it
     * so results stop being forwarded.
     */
    private onHandleActivityResult mResultHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
        setUpToolbar(mToolbar);
        // After recreation the fragment manager restores the shown screen itself, and replacing it
        // here would throw that screen away and go back to the load search.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new LoadSearchFragment()).commit();
        }
    }

    public void setMainTitle(String title) {
        mTvMainTitle.setText(title);
    }

    public void setRightText(String text) {
        mTvRightLabel.setText(text);
    }

    public void registerFragment(onHandleActivityResult handler) {
        mResultHandler = handler;
    }

    public void unRegisterFragment() {
        mResultHandler = null;
    }

    /**
     * The right label runs the screen's search, as the Search menu item does.
     */
    @OnClick(R.id.tvRightLabel)
    public void onRightLabel() {
        // performIdentifierAction looks the item up by id in the toolbar's current menu, so if
        // that menu holds no action_search item the call does nothing.
        mToolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's navigation button, and every other item falls through
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the registered handler after the superclass has seen them; with no handler
        // registered they stop here.
        super.onActivityResult(requestCode, resultCode, data);
        if (mResultHandler != null) {
            mResultHandler.onHandleActivityForResult(requestCode, resultCode, data);
        }
    }
}
