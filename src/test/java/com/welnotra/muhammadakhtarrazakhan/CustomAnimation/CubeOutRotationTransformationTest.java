/*
 * Checks CubeOutRotationTransformation on a 100 by 200 page. Pages at ±0.5 stay opaque and turn
 * ±45 degrees about their inner edge, and pages beyond ±1 get alpha 0.
 */
package com.welnotra.muhammadakhtarrazakhan.CustomAnimation;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CubeOutRotationTransformationTest {

    private View transformed(float position) {
        View page = new View(RuntimeEnvironment.getApplication());
        // The layout gives the page a width of 100, so a pivot on its right edge reads 100.
        page.layout(0, 0, 100, 200);
        new CubeOutRotationTransformation().transformPage(page, position);
        return page;
    }

    @Test
    public void leftPageTurnsOnItsRightEdge() {
        View page = transformed(-0.5f);
        assertEquals(1f, page.getAlpha(), 0f);
        assertEquals(100f, page.getPivotX(), 0f);
        // This matches 90 degrees per unit of position: -0.5 × 90 = -45.
        assertEquals(-45f, page.getRotationY(), 0.001f);
    }

    @Test
    public void rightPageTurnsOnItsLeftEdge() {
        View page = transformed(0.5f);
        assertEquals(1f, page.getAlpha(), 0f);
        assertEquals(0f, page.getPivotX(), 0f);
        assertEquals(45f, page.getRotationY(), 0.001f);
    }

    @Test
    public void pagesOffScreenAreHidden() {
        assertEquals(0f, transformed(-1.5f).getAlpha(), 0f);
        // Both ±1.5 lie past a full page from centre, so the page is hidden on either side.
        assertEquals(0f, transformed(1.5f).getAlpha(), 0f);
    }
}
