/*
 * Gives an EditText the regular SourceSansPro face from the app's assets; each of the three
 * constructors, for code and XML inflation alike, calls init after super, so the typeface is set
 * however the view is built.
 */
package com.dorvelia.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText in the regular weight of the app's font.
 */
public class RegularEditText extends EditText {

    public RegularEditText(Context context) {
        super(context);
        init();
    }

    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.ttf"));
    }
}
