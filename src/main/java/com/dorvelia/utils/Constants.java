/*
 * Holds app-wide constant strings and timings, plus a factory for the equipment catalogue. The
 * KEY_ values serve as preference and bundle keys; NetworkRequest reads KEY_LOGIN and KEY_TOKEN
 * through Prefs to decide on its Authorization header. setUpData builds a two-level list of
 * equipment types, each holding its option entries.
 */
package com.dorvelia.utils;

import com.dorvelia.beans.EquipmentBean;
import com.dorvelia.beans.EquipmentChildBean;

import java.util.ArrayList;
import java.util.List;

import static com.dorvelia.beans.EquipmentBean.create;
import static com.dorvelia.beans.EquipmentChildBean.create;

public class Constants {

    /*Flags*/
    public static boolean is_RELEASE = false;

    /*Google Places API*/
    public static final String placeApi = System.getProperty("places.url", "https://maps.googleapis.com/maps/api");
    public static final String placeApi_append = "/place/autocomplete/json";
    public static final String addressApi_append = "/geocode/json";

    /*Delay Times*/
    public final static int rippleTime = 330;
    public final static long DIALOG_DISMISS_TIME = 300;


    /* Image formats*/
    public final static String JPEG = ".jpg";
    public final static String PNG = ".png";

    public final static String LOAD_SEARCH = "Load Search";
    public final static String REGISTER_PROFILE = "Register Profile";
    public final static String ADD_FAVT = "Add Favorite";

    public final static String YOUTUBE_THUMB = "";
    public static final String FORGOT_LINK = "https://loadboard.example/users/password/new";
    public static final String ABOUT_US = "https://loadboard.example/about_us";

    /*Constant Keys*/
    public static final String KEY_BOOLEAN = "key_boolean";
    public static final String KEY_POSITION = "key_position";
    public static final String KEY_LOGIN = "key_login";
    public static final String KEY_REGISTER = "key_register";
    public static final String KEY_HTML = "key_html";
    public static final String KEY_URL = "key_url";
    public static final String KEY_LAT = "key_lat";
    public static final String KEY_LNG = "key_lng";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_PASSWORD = "key_password";
    public static final String KEY_BUNDLE = "key_bundle";

    public static final String KEY_CONTINENT = "key_continent";
    public static final String KEY_PATH = "key_path";
    public static final String KEY_STRING = "key_string";
    public static final String KEY_PARCELABLE = "key_parcelable";
    public static final String KEY_BEAN = "key_bean";
    public static final String KEY_FREE = "key_free";
    public static final String KEY_SEARCH = "key_search";
    public static final String KEY_SEARCH_STRING = "key_search_string";
    public static final String KEY_SHOW = "key_show";
    public static final String KEY_GENERAL_INFO = "key_general_info";
    public static final String KEY_ID = "key_id";
    /**
     * Unlike most keys, this value has no key_ prefix; NetworkRequest reads the login token under
     * exactly this string.
     */
    public static final String KEY_TOKEN = "token";
    public static final String KEY_FIRST_TIME = "key_first_time";
    public static final String KEY_FIRST_TIME_INTERNET = "key_first_time_internet";
    public static final String KEY_DEVICE_TOKEN = "key_device_token";
    /**
     * Begins with a capital K, unlike the other keys.
     */
    public static final String KEY_EMAIL = "Key_email";
    public static final String KEY_USERID = "key_user_id";



    public static final String KEY_MESSAGE = "key_message";

    public static final String KEY_USER_FREE = "key_user_free";
    public static final String DISTINCT_ID = "distinct_id";
    public static final String IS_FINISH = "is_finish";
    public static final String IS_PUSH = "is_push";
    public static final String FROM_EDIT = "from_edit";
    public static final String FROM_TEST = "from_test";

    /**
     * Builds a new, fully unselected catalogue on each call, so callers can mark selections
     * without affecting one another. There are 13 parent types in insertion order; Dry Van and
     * Flatbed carry five options each, Tanker carries one, and Hotshot, Hopper Bottom, Dump
     * Trailer, Maxi and Auto Carrier carry none.
     */
    public static List<EquipmentBean> setUpData() {
        List<EquipmentBean> mEquipmentBeanList = new ArrayList<>();
        List<EquipmentChildBean> mDryVan = new ArrayList<>();
        // Both create methods are statically imported. The three-argument calls build child
        // entries for this list; the four-argument calls build parent entries that take a child
        // list.
        mDryVan.add(create("Curtains", "VC", false));
        mDryVan.add(create("Hazmat", "VZ", false));
        mDryVan.add(create("Air Ride", "VA", false));
        mDryVan.add(create("Vented", "VV", false));
        mDryVan.add(create("Pallet Exchange", "VX", false));
        mEquipmentBeanList.add(create("Dry Van", "V", false, mDryVan));

        List<EquipmentChildBean> mFlatbed = new ArrayList<>();
        mFlatbed.add(create("Sides", "FS", false));
        mFlatbed.add(create("Conestoga", "FN", false));
        mFlatbed.add(create("Tarps", "FT", false));
        mFlatbed.add(create("Hazmat", "FZ", false));
        mFlatbed.add(create("Pallet Exchange", "FX", false));
        mEquipmentBeanList.add(create("Flatbed", "F", false, mFlatbed));

        List<EquipmentChildBean> mStepDeck = new ArrayList<>();
        // Codes can repeat across entries: SD names both Step Deck and its Hazmat option, and DT
        // names Double drop's Tarps as well as Dump Trailer.
        mStepDeck.add(create("Hazmat", "SD", false));
        mStepDeck.add(create("Tarps", "ST", false));
        mEquipmentBeanList.add(create("Step Deck", "SD", false, mStepDeck));

        List<EquipmentChildBean> mDoubleDrop = new ArrayList<>();
        mDoubleDrop.add(create("Hazmat", "DD", false));
        mDoubleDrop.add(create("Tarps", "DT", false));
        mEquipmentBeanList.add(create("Double drop", "DD", false, mDoubleDrop));

        List<EquipmentChildBean> mRemovableGoosneck = new ArrayList<>();
        mRemovableGoosneck.add(create("Hazmat", "RG", false));
        mRemovableGoosneck.add(create("Tarps", "RT", false));
        mEquipmentBeanList.add(create("Removable Goosneck", "RG", false, mRemovableGoosneck));

        List<EquipmentChildBean> mLowBoy = new ArrayList<>();
        mLowBoy.add(create("Hazmat", "LB", false));
        mLowBoy.add(create("Tarps", "LT", false));
        mEquipmentBeanList.add(create("Lowboy", "LB", false, mLowBoy));

        List<EquipmentChildBean> mReefer = new ArrayList<>();
        mReefer.add(create("Hazmat", "RZ", false));
        mReefer.add(create("Pallet Exchange", "RX", false));
        mEquipmentBeanList.add(create("Reefer", "R", false, mReefer));

        List<EquipmentChildBean> mHotshot = new ArrayList<>();
        // Types without options still receive an empty list, not null.
        mEquipmentBeanList.add(create("Hotshot",  "HS",false, mHotshot));

        List<EquipmentChildBean> mHopperBottom = new ArrayList<>();
        mEquipmentBeanList.add(create("Hopper Bottom",  "HB",false, mHopperBottom));

        List<EquipmentChildBean> mDumpTrailer = new ArrayList<>();
        mEquipmentBeanList.add(create("Dump Trailer",  "DT",false, mDumpTrailer));

        List<EquipmentChildBean> mTanker = new ArrayList<>();
        mTanker.add(create("Hazmat", "T", false));
        mEquipmentBeanList.add(create("Tanker",  "T",false, mTanker));

        List<EquipmentChildBean> mMaxi = new ArrayList<>();
        mEquipmentBeanList.add(create("Maxi",  "MX",false, mMaxi));

        List<EquipmentChildBean> mAutoCarrier = new ArrayList<>();
        mEquipmentBeanList.add(create("Auto Carrier",  "AC",false, mAutoCarrier));

        return mEquipmentBeanList;
    }
}
