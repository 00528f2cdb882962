/*
 * Defines the equipment child value type; create returns the parcelable implementation, which
 * rejects a null name or code.
 */
package com.dorvelia.beans;

import android.os.Parcelable;

public abstract class EquipmentChildBean implements Parcelable {


    public static EquipmentChildBean create(String childName, String childCode, boolean isSelect) {
        return new AutoParcel_EquipmentChildBean(childName, childCode, isSelect);
    }

    public abstract String childName();

    public abstract String childCode();

    public abstract boolean isSelect();
}
