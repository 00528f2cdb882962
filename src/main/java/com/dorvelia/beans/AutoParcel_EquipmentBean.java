/*
 * Holds one immutable equipment group (a name, a code, a selection flag and a list of child beans)
 * and moves it through an Android Parcel. The constructor rejects a null for any of the three
 * reference fields. writeToParcel writes the four fields in a fixed order, and the Parcel
 * constructor reached through CREATOR reads them back in that same order. equals and hashCode
 * combine all four fields, so two distinct objects with equal values match.
 */
package com.dorvelia.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoParcel_EquipmentBean extends EquipmentBean {

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; createFromParcel
     * delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<AutoParcel_EquipmentBean> CREATOR =
            new Parcelable.Creator<AutoParcel_EquipmentBean>() {
        @Override
        public AutoParcel_EquipmentBean createFromParcel(Parcel in) {
            return new AutoParcel_EquipmentBean(in);
        }

        @Override
        public AutoParcel_EquipmentBean[] newArray(int size) {
            return new AutoParcel_EquipmentBean[size];
        }
    };

    /**
     * Passed to readValue so the Parcel can resolve this app's classes, such as the
     * EquipmentChildBean elements inside the child list.
     */
    private static final ClassLoader CL = AutoParcel_EquipmentBean.class.getClassLoader();

    private final String groupName;
    private final String groupCode;
    private final boolean isGroupSelect;
    private final List<EquipmentChildBean> mChildList;

    AutoParcel_EquipmentBean(
            String groupName,
            String groupCode,
            boolean isGroupSelect,
            List<EquipmentChildBean> mChildList) {
        if (groupName == null) {
            throw new NullPointerException("Null groupName");
        }
        this.groupName = groupName;
        if (groupCode == null) {
            throw new NullPointerException("Null groupCode");
        }
        this.groupCode = groupCode;
        this.isGroupSelect = isGroupSelect;
        if (mChildList == null) {
            throw new NullPointerException("Null mChildList");
        }
        // The list is stored as passed, not copied, so later changes made through the caller's
        // reference show through mChildList().
        this.mChildList = mChildList;
    }

    @Override
    public String groupName() {
        return groupName;
    }

    @Override
    public String groupCode() {
        return groupCode;
    }

    @Override
    public boolean isGroupSelect() {
        return isGroupSelect;
    }

    @Override
    public List<EquipmentChildBean> mChildList() {
        return mChildList;
    }

    @Override
    public String toString() {
        return "EquipmentBean{"
            + "groupName=" + groupName
            + ", groupCode=" + groupCode
            + ", isGroupSelect=" + isGroupSelect
            + ", mChildList=" + mChildList
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Fields are compared through the EquipmentBean accessors, so any subclass can match; a
        // null argument fails the instanceof test and gives false.
        if (o instanceof EquipmentBean) {
            EquipmentBean that = (EquipmentBean) o;
            return (this.groupName.equals(that.groupName()))
                 && (this.groupCode.equals(that.groupCode()))
                 && (this.isGroupSelect == that.isGroupSelect())
                 && (this.mChildList.equals(that.mChildList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= groupName.hashCode();
        h *= 1000003;
        h ^= groupCode.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= isGroupSelect ? 1231 : 1237;
        h *= 1000003;
        h ^= mChildList.hashCode();
        return h;
    }

    /**
     * Reads must follow the order used by writeToParcel. A null boolean throws when unboxed, and a
     * null string or list throws in the main constructor.
     */
    private AutoParcel_EquipmentBean(Parcel in) {
        this(
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            ((Boolean) in.readValue(CL)).booleanValue(),
            (List<com.dorvelia.beans.EquipmentChildBean>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(groupName);
        dest.writeValue(groupCode);
        dest.writeValue(isGroupSelect);
        dest.writeValue(mChildList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
