/*
 * Callback contract for passing an activity result's request code, result code and data onward.
 */
package com.dorvelia.listeners;

import android.content.Intent;

public interface onHandleActivityResult {

     void onHandleActivityForResult(int requestCode, int resultCode, Intent data);

}
