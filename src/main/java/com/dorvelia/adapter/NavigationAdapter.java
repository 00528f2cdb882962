/*
 * Shows the drawer menu in a RecyclerView. Labels come from the nav_drawer_labels string array and
 * icons from a fixed array, matched by index. Each row click is passed to the fragment's
 * CommonClickListener along with the row position. The item count follows the labels array alone.
 */
package com.dorvelia.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvelia.R;
import com.dorvelia.listeners.CommonClickListener;
import com.dorvelia.main.App;

import javax.inject.Inject;

/**
 * Adapter class to manage navigation drawer menu item.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.MyHolder> {
    Context mContext;
    /**
     * Loaded once in the constructor; its length sets getItemCount.
     */
    String[] labels;
    CommonClickListener mCommonClickListener;

    @Inject
    LayoutInflater mLayoutInflater;

    /**
     * Paired with labels by index: position 0 takes the first icon and the first label, and so on.
     * Both arrays must therefore list their entries in the same order.
     */
    int[] images = {R.mipmap.search, R.mipmap.star_gray, R.mipmap.profile, R.mipmap.logout};

    public NavigationAdapter(Context context,Fragment mFragment) {
        ((App) context
                .getApplicationContext())
                .component()
                .inject(this);

        mContext = context;
        labels=context.getResources().getStringArray(R.array.nav_drawer_labels);
        // The fragment must implement CommonClickListener, or this cast fails with
        // ClassCastException.
        mCommonClickListener = (CommonClickListener) mFragment;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.inflater_navigation_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // position indexes both arrays, so images needs at least as many entries as labels.
        holder.mListIcon.setImageResource(images[position]);
        holder.mListText.setText(labels[position]);
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.listIcon)
        ImageView mListIcon;
        @Bind(R.id.listText)
        TextView mListText;

        /**
         * The click listener is attached once per holder, not on every bind. The position is
         * looked up at click time, so a recycled row reports where it currently sits.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reports the position as currently laid out, which is the index into labels and images.
            itemView.setOnClickListener(v -> mCommonClickListener.onCommonClick(v,getLayoutPosition()));
        }
    }
}
