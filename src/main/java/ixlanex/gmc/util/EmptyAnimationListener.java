/*
 * Animation.AnimationListener whose three callbacks do nothing; it stores a LoadingOverlay
 * reference that none of its methods read.
 */
package ixlanex.gmc.util;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener
{
    final LoadingOverlay owner;

    private EmptyAnimationListener(LoadingOverlay owner)
    {
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public EmptyAnimationListener(LoadingOverlay owner, byte unused)
    {
        this(owner);
    }

    public final void onAnimationEnd(Animation animation)
    {
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
