/*
 * Holds a context, a view and an animation in public fields, plus a public static instance slot;
 * the constructor sets only the context.
 */
package ixlanex.gmc.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public final class LoadingOverlay
{
  public static LoadingOverlay instance;
  public View view;
  public Animation animation;
  public Context context;

  public LoadingOverlay(Context context)
  {
    this.context = context;
  }
}
