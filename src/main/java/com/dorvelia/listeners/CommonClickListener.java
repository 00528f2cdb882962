/*
 * Callback contract for reporting a click on a view together with its position.
 */
package com.dorvelia.listeners;

import android.view.View;

public interface CommonClickListener {

    void onCommonClick(View v,int position);

}
