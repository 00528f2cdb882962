/*
 * Defines the registration value type; create forwards all six strings, in order, to the
 * parcelable implementation, which throws NullPointerException on any null.
 */
package com.dorvelia.beans;

import android.os.Parcelable;

public abstract class UserRegisterBean implements Parcelable {

    /**
     * The arguments are positional strings of one type, so swapping two of them at a call site is
     * not caught here.
     */
    public static UserRegisterBean create(String email, String password, String userName, String companyName, String mcNumber, String mobileNumber) {
        return new AutoParcel_UserRegisterBean(email, password, userName, companyName, mcNumber, mobileNumber);
    }


    public abstract String email();

    public abstract String password();

    public abstract String userName();

    public abstract String companyName();

    public abstract String mcNumber();

    public abstract String mobileNumber();

}
