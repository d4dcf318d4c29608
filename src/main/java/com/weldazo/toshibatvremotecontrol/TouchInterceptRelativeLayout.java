/*
 * A RelativeLayout whose onTouchEvent always returns false, so it never claims a touch and the
 * event goes back up to its parent.
 */
package com.weldazo.toshibatvremotecontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import ir.IrPreferences;

public final class TouchInterceptRelativeLayout extends RelativeLayout {
    /**
     * Layout inflation calls this two-argument constructor when the view is declared in XML.
     */
    public TouchInterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long currentTime = System.currentTimeMillis();
        SharedPreferences preferences = IrPreferences.sharedPreferences;


        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered here.
        return false;
    }
}
