/*
 * Shows text in the regular SourceSansPro face from assets/fonts; all three constructors call init
 * only after super has applied the XML attributes, so this typeface replaces any the layout sets.
 */
package com.dorvelia.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the regular weight of the app's font.
 */
public class SourceSansProRegularTextView extends TextView {

    public SourceSansProRegularTextView(Context context) {
        super(context);
        init();
    }

    public SourceSansProRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SourceSansProRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.ttf"));
    }
}
