/*
 * Holds the immutable registration details of one user as six strings: email, password, user name,
 * company name, mcNumber and mobile number. The constructor rejects a null in any of the six.
 * writeToParcel writes them in declaration order, and the Parcel constructor reached through
 * CREATOR reads them back in that order. equals, hashCode and toString each cover all six fields.
 */
package com.dorvelia.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_UserRegisterBean extends UserRegisterBean {

    /**
     * Rebuilds instances from a Parcel through the private Parcel constructor; newArray returns an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<AutoParcel_UserRegisterBean> CREATOR =
            new Parcelable.Creator<AutoParcel_UserRegisterBean>() {
        @Override
        public AutoParcel_UserRegisterBean createFromParcel(Parcel in) {
            return new AutoParcel_UserRegisterBean(in);
        }

        @Override
        public AutoParcel_UserRegisterBean[] newArray(int size) {
            return new AutoParcel_UserRegisterBean[size];
        }
    };

    private static final ClassLoader CL = AutoParcel_UserRegisterBean.class.getClassLoader();

    private final String email;
    private final String password;
    private final String userName;
    private final String companyName;
    private final String mcNumber;
    private final String mobileNumber;

    AutoParcel_UserRegisterBean(
            String email,
            String password,
            String userName,
            String companyName,
            String mcNumber,
            String mobileNumber) {
        // The null checks run in argument order starting at email, so when several arguments are
        // null only the first one is reported.
        if (email == null) {
            throw new NullPointerException("Null email");
        }
        this.email = email;
        if (password == null) {
            throw new NullPointerException("Null password");
        }
        this.password = password;
        if (userName == null) {
            throw new NullPointerException("Null userName");
        }
        this.userName = userName;
        if (companyName == null) {
            throw new NullPointerException("Null companyName");
        }
        this.companyName = companyName;
        if (mcNumber == null) {
            throw new NullPointerException("Null mcNumber");
        }
        this.mcNumber = mcNumber;
        if (mobileNumber == null) {
            throw new NullPointerException("Null mobileNumber");
        }
        this.mobileNumber = mobileNumber;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public String password() {
        return password;
    }

    @Override
    public String userName() {
        return userName;
    }

    @Override
    public String companyName() {
        return companyName;
    }

    @Override
    public String mcNumber() {
        return mcNumber;
    }

    @Override
    public String mobileNumber() {
        return mobileNumber;
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order inside UserRegisterBean{...}.
        return "UserRegisterBean{"
            + "email=" + email
            + ", password=" + password
            + ", userName=" + userName
            + ", companyName=" + companyName
            + ", mcNumber=" + mcNumber
            + ", mobileNumber=" + mobileNumber
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses the UserRegisterBean accessors, so another subclass with the same six strings is
        // equal. String comparison is case-sensitive, so emails that differ only in case do not
        // match.
        if (o instanceof UserRegisterBean) {
            UserRegisterBean that = (UserRegisterBean) o;
            return (this.email.equals(that.email()))
                 && (this.password.equals(that.password()))
                 && (this.userName.equals(that.userName()))
                 && (this.companyName.equals(that.companyName()))
                 && (this.mcNumber.equals(that.mcNumber()))
                 && (this.mobileNumber.equals(that.mobileNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field in order, with int overflow wrapping.
        // This stays consistent with equals because both use exactly the same six fields.
        int h = 1;
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= password.hashCode();
        h *= 1000003;
        h ^= userName.hashCode();
        h *= 1000003;
        h ^= companyName.hashCode();
        h *= 1000003;
        h ^= mcNumber.hashCode();
        h *= 1000003;
        h ^= mobileNumber.hashCode();
        return h;
    }

    /**
     * Reads six strings in the order writeToParcel wrote them. Reordering either side silently
     * swaps fields, for example email and password.
     */
    private AutoParcel_UserRegisterBean(Parcel in) {
        this(
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(email);
        dest.writeValue(password);
        dest.writeValue(userName);
        dest.writeValue(companyName);
        dest.writeValue(mcNumber);
        dest.writeValue(mobileNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
