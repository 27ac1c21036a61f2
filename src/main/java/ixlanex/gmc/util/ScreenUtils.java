/*
 * Screen measurement helpers: dp-to-pixel conversion, a view's vertical position on screen, and
 * the display size kept in static fields. screenHeight and screenWidth stay -1 until
 * initScreenSize has run.
 */
package ixlanex.gmc.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ScreenUtils
{

    public static int screenHeight = -1;
    public static int screenWidth = -1;

    public static int dpToPx(float dp, Context context)
    {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, so 5 px.
        return (int)(0.5F + dp * density);
    }

    public static int getViewScreenY(View view)
    {
        int ai[] = new int[2];
        view.getLocationOnScreen(ai);
        // getLocationOnScreen fills x at index 0 and y at index 1.
        return ai[1];
    }

    public static void initScreenSize(Activity activity)
    {
        android.util.DisplayMetrics displaymetrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
    }
}
