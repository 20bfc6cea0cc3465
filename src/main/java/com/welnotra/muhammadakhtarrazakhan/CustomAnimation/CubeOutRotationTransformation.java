/*
 * Turns ViewPager pages about a vertical edge as they scroll, like the faces of a cube, and hides
 * pages more than one position away.
 */
package com.welnotra.muhammadakhtarrazakhan.CustomAnimation;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CubeOutRotationTransformation implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {

        if(position < -1) // (-Infinity, -1)
        {
            page.setAlpha(0);
        }
        else if(position <= 0) // [-1,0]
        {
            page.setAlpha(1);
            page.setPivotX(page.getWidth());
            // The left page pivots on its right edge and the right page below pivots on its left
            // edge, so position -0.5 gives -45 degrees and 0.5 gives 45.
            page.setRotationY(-90*Math.abs(position));
        }
        else if(position <= 1) // (0,1]
        {
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(90*Math.abs(position));
        }
        else // (+1, +Infinity)
        {
            page.setAlpha(0);
        }

    }
}
