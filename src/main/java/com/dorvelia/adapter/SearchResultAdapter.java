/*
 * Shows search results from a list of SearchResultDetailBean in a RecyclerView. Each row shows
 * origin and destination as "city, state", a formatted dollar price, the distance in miles, a
 * start date, a certified badge and a favorite star. Taps on the whole row and on the star both go
 * to one CommonClickListener with the adapter position, so the listener must tell them apart by
 * the view it receives. That listener is the context, or the fragment when the three-argument
 * constructor is used.
 */
package com.dorvelia.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.dorvelia.R;
import com.dorvelia.beans.SearchResultDetailBean;
import com.dorvelia.listeners.CommonClickListener;
import com.dorvelia.main.App;
import com.dorvelia.utils.L;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter class to manage the search results.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Held by reference rather than copied, so the caller must notify the adapter after changing
     * the list.
     */
    List<SearchResultDetailBean> mDetailBeans;
    @Inject
    LayoutInflater mLayoutInflater;
    CommonClickListener mListener;

    public SearchResultAdapter(Context context, List<SearchResultDetailBean> detailBeans) {
        ((App) context
                .getApplicationContext())
                .component()
                .inject(this);

        mContext = context;
        mDetailBeans = detailBeans;
        // The context must implement CommonClickListener, otherwise this cast throws
        // ClassCastException.
        mListener = (CommonClickListener) context;
    }

    public SearchResultAdapter(Context context, List<SearchResultDetailBean> detailBeans,Fragment mFragment) {
        ((App) context
                .getApplicationContext())
                .component()
                .inject(this);

        mContext = context;
        mDetailBeans = detailBeans;
        // Here only the fragment is cast to the listener; the context is still used for injection
        // and kept in mContext.
        mListener = (CommonClickListener) mFragment;
    }

    @Override
    public SearchResultAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.inflater_search_result, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchResultAdapter.MyViewHolder holder, int position) {
        holder.mTvOrigin.setText(mDetailBeans.get(position).getSearchAttributes().getOriginBean().getCity() + ", " + mDetailBeans.get(position).getSearchAttributes().getOriginBean().getState());
        holder.mTvDestination.setText(mDetailBeans.get(position).getSearchAttributes().getDestinationBean().getCity() + ", " + mDetailBeans.get(position).getSearchAttributes().getDestinationBean().getState());

        String price=mDetailBeans.get(position).getSearchAttributes().getRate();

        // Null, empty or "0.0" become "0.00". A value such as "1234.5" is parsed and formatted as
        // "1,234.50". A value that does not parse is logged and shown as it came.
        if (!Strings.isNullOrEmpty(price) && !price.equalsIgnoreCase("0.0")) {
            // The pattern groups thousands and always keeps two decimals, so 7 becomes "7.00".
            // Separators follow the default locale.
            DecimalFormat formatter = new DecimalFormat("#,##0.00");
            try {
                double mPrice = Double.parseDouble(price);
                price = formatter.format(mPrice);
            } catch (NumberFormatException e) {
                L.m(Log.getStackTraceString(e));
            }
        } else
            price="0.00";
        // Prefixes the dollar sign, so "1,234.50" is shown as "$1,234.50".
        holder.mTvPrice.setText(Strings.isNullOrEmpty(price)? "" : ("$" + price));

        holder.mTvMiles.setText(mDetailBeans.get(position).getSearchAttributes().getDistance_to_travel() + " Miles");

        // GONE removes the badge and its space for results that are not certified.
        if (mDetailBeans.get(position).getSearchAttributes().isCertified())
            holder.mImageCertified.setVisibility(View.VISIBLE);
        else
            holder.mImageCertified.setVisibility(View.GONE);

        // The star image is set in both branches, so a recycled holder never keeps the previous
        // row's star.
        if (mDetailBeans.get(position).getSearchAttributes().isFavorite())
            holder.mImageStar.setImageResource(R.mipmap.star_red);
        else
            holder.mImageStar.setImageResource(R.mipmap.starred_loads_icon_gray);

        holder.mTvDateTime.setText(L.getDate(mDetailBeans.get(position).getSearchAttributes().getOriginBean().getDate_start()));
    }

    @Override
    public int getItemCount() {
        return mDetailBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imgTwo)
        ImageView mImgTwo;
        @Bind(R.id.tvOrigin)
        TextView mTvOrigin;
        @Bind(R.id.tvDestination)
        TextView mTvDestination;
        @Bind(R.id.imageStar)
        ImageView mImageStar;
        @Bind(R.id.imageCertified)
        ImageView mImageCertified;
        @Bind(R.id.tvDateTime)
        TextView mTvDateTime;
        @Bind(R.id.tvMiles)
        TextView mTvMiles;
        @Bind(R.id.tvPrice)
        TextView mTvPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition is read at click time. It can be RecyclerView.NO_POSITION (-1)
            // while an update is pending, and the listener receives it unchanged.
            itemView.setOnClickListener(v -> mListener.onCommonClick(v,getAdapterPosition()));

        }

        /**
         * Passes the star view itself, so the listener can tell a favorite tap from a row tap by
         * the view's id.
         */
        @OnClick(R.id.imageStar)
        public void onFavorite(View view) {
            mListener.onCommonClick(view,getAdapterPosition());
        }
    }
}
