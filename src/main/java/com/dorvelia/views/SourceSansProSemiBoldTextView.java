/*
 * Shows text in the semibold SourceSansPro face from assets/fonts; all three constructors call
 * init once super has applied the XML attributes, so this typeface overrides any the layout sets.
 */
package com.dorvelia.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the semibold weight of the app's font.
 */
public class SourceSansProSemiBoldTextView extends TextView {

    public SourceSansProSemiBoldTextView(Context context) {
        super(context);
        init();
    }

    public SourceSansProSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SourceSansProSemiBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.ttf"));
    }
}
