/*
 * Holds one immutable equipment child entry (a name, a code and a selection flag) and moves it
 * through an Android Parcel. The constructor rejects a null name or code. writeToParcel writes the
 * three fields in order, and the private Parcel constructor, reached through CREATOR, reads them
 * back in that order. equals and hashCode both use all three fields.
 */
package com.dorvelia.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_EquipmentChildBean extends EquipmentChildBean {

    public static final Parcelable.Creator<AutoParcel_EquipmentChildBean> CREATOR =
            new Parcelable.Creator<AutoParcel_EquipmentChildBean>() {
        @Override
        public AutoParcel_EquipmentChildBean createFromParcel(Parcel in) {
            return new AutoParcel_EquipmentChildBean(in);
        }

        @Override
        public AutoParcel_EquipmentChildBean[] newArray(int size) {
            return new AutoParcel_EquipmentChildBean[size];
        }
    };

    /**
     * Given to each readValue call so that values written by writeValue are resolved with this
     * class's loader.
     */
    private static final ClassLoader CL =
            AutoParcel_EquipmentChildBean.class.getClassLoader();

    private final String childName;
    private final String childCode;
    private final boolean isSelect;

    AutoParcel_EquipmentChildBean(
            String childName,
            String childCode,
            boolean isSelect) {
        if (childName == null) {
            throw new NullPointerException("Null childName");
        }
        this.childName = childName;
        if (childCode == null) {
            throw new NullPointerException("Null childCode");
        }
        this.childCode = childCode;
        this.isSelect = isSelect;
    }

    @Override
    public String childName() {
        return childName;
    }

    @Override
    public String childCode() {
        return childCode;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public String toString() {
        return "EquipmentChildBean{"
            + "childName=" + childName
            + ", childCode=" + childCode
            + ", isSelect=" + isSelect
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the accessors, so any EquipmentChildBean with the same name,
        // code and flag is equal; null gives false.
        if (o instanceof EquipmentChildBean) {
            EquipmentChildBean that = (EquipmentChildBean) o;
            return (this.childName.equals(that.childName()))
                 && (this.childCode.equals(that.childCode()))
                 && (this.isSelect == that.isSelect());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, and int overflow
        // wraps. After the first two steps h is 1000003 ^ childName.hashCode(), and changing the
        // field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= childName.hashCode();
        h *= 1000003;
        h ^= childCode.hashCode();
        h *= 1000003;
        h ^= isSelect ? 1231 : 1237;
        return h;
    }

    /**
     * The order must match writeToParcel: name, code, then the boxed flag, which throws when
     * unboxed if it is null.
     */
    private AutoParcel_EquipmentChildBean(Parcel in) {
        this(
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            ((Boolean) in.readValue(CL)).booleanValue());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(childName);
        dest.writeValue(childCode);
        dest.writeValue(isSelect);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
