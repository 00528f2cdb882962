/*
 * Feeds an expandable list from a list of EquipmentBean groups, each holding its own child list.
 * Group rows show the group name, a check image that follows isGroupSelect, and an arrow that is
 * shown only when the group has children; the arrow points up while the group is expanded. Child
 * rows show a CheckBox set from each child's name and isSelect. Rows are recycled through holders
 * kept as view tags. A tap on a group's check image reaches the CommonClickListener with the group
 * position, which getGroupView stores on the image each time the row is bound.
 */
package com.dorvelia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.R;
import com.dorvelia.beans.EquipmentBean;
import com.dorvelia.listeners.CommonClickListener;
import com.dorvelia.main.App;

import java.util.List;

import javax.inject.Inject;

/**
 * Adapter class to manage list of equipments.
 */
public class EquipmentAdapter extends BaseExpandableListAdapter {

    /**
     * The list is shared with the caller rather than copied. The counts and every row lookup read
     * it live, so the caller must call notifyDataSetChanged after changing it.
     */
    List<EquipmentBean> mEquipmentBeans;
    /**
     * Receives taps on group check images. It is taken from the fragment when one is given,
     * otherwise from the context.
     */
    CommonClickListener listener;
    Context mContext;
    @Inject
    LayoutInflater mLayoutInflater;

    /**
     * inject(this) runs first so that mLayoutInflater is set before any row is inflated. If the
     * chosen fragment or context does not implement CommonClickListener, the cast fails here with
     * ClassCastException.
     */
    public EquipmentAdapter(Context context, List<EquipmentBean> equipmentBeans, Fragment fragment) {
        ((App) context
                .getApplicationContext())
                .component()
                .inject(this);
        mContext = context;
        mEquipmentBeans = equipmentBeans;
        if (fragment != null)
            listener = (CommonClickListener) fragment;
        else
            listener = (CommonClickListener) context;
    }

    @Override
    public int getGroupCount() {
        return mEquipmentBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of its own child list; for example, a group with three
        // children expands to three rows.
        return mEquipmentBeans.get(groupPosition).mChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mEquipmentBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mEquipmentBeans.get(groupPosition).mChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;

        // A row is inflated, and gets a new holder as its tag, only when no recycled view is
        // passed in. A recycled row reuses its holder, so every view state below must be set again
        // on each bind.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.inflater_equipment_group, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        if (mEquipmentBeans.get(groupPosition).mChildList().size() > 0) {
            mViewHolder.mImageArrow.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so group names stay aligned
            // whether or not a group has children.
            mViewHolder.mImageArrow.setVisibility(View.INVISIBLE);
        }

        // This tag is reset on every bind because recycled rows move between groups. onImageCheck
        // reads it to learn which group was tapped.
        mViewHolder.mImageCheck.setTag(groupPosition);
        if (isExpanded) {
            mViewHolder.mImageArrow.setImageResource(R.mipmap.up_arrow);
        } else {
            mViewHolder.mImageArrow.setImageResource(R.mipmap.down_arrow);
        }

        if (mEquipmentBeans.get(groupPosition).isGroupSelect()) {
            mViewHolder.mImageCheck.setImageResource(R.mipmap.right_tick);
        } else {
            mViewHolder.mImageCheck.setImageResource(R.mipmap.check_box);
        }

        mViewHolder.mTvGroupName.setText(mEquipmentBeans.get(groupPosition).groupName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder mChildHolder;

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.inflater_child_equipment, parent, false);
            mChildHolder = new ChildHolder(convertView);
            convertView.setTag(mChildHolder);
        } else {
            mChildHolder = (ChildHolder) convertView.getTag();
        }

        // Both the text and the checked state are set on every bind, so a recycled CheckBox never
        // shows another child's state.
        mChildHolder.mChildCheck.setText(mEquipmentBeans.get(groupPosition).mChildList().get(childPosition).childName());
        mChildHolder.mChildCheck.setChecked(mEquipmentBeans.get(groupPosition).mChildList().get(childPosition).isSelect());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds one group row's views. Its constructor binds them and registers onImageCheck as the
     * click handler for the check image.
     */
    class ViewHolder {
        @Bind(R.id.relativeGroup)
        RelativeLayout mRelativeGroup;
        @Bind(R.id.tvGroupName)
        TextView mTvGroupName;
        @Bind(R.id.imageCheck)
        ImageView mImageCheck;
        @Bind(R.id.imageArrow)
        ImageView mImageArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.imageCheck)
        public void onImageCheck(View view) {
            // Unboxes the Integer group position that getGroupView stored on this image.
            int pos = (int) view.getTag();
            listener.onCommonClick(view, pos);
        }
    }

    class ChildHolder {
        @Bind(R.id.childCheck)
        CheckBox mChildCheck;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
            // The font asset is loaded once for each new child row, because a holder is created
            // only when a row is inflated.
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Regular.ttf");
            mChildCheck.setTypeface(tf);
        }
    }
}
