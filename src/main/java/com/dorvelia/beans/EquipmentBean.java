/*
 * Defines the equipment group value type; create builds the parcelable implementation, which
 * throws NullPointerException on a null name, code or child list.
 */
package com.dorvelia.beans;

import android.os.Parcelable;

import java.util.List;

public abstract class EquipmentBean implements Parcelable {


    public static EquipmentBean create(String groupName, String groupCode, boolean isGroupSelect, List<EquipmentChildBean> mChildList) {
        return new AutoParcel_EquipmentBean(groupName, groupCode, isGroupSelect, mChildList);
    }


    public abstract String groupName();

    public abstract String groupCode();

    public abstract boolean isGroupSelect();

    public abstract List<EquipmentChildBean> mChildList();


}
