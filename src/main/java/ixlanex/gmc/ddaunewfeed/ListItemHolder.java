package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The list item holder class.
 */
public final class ListItemHolder {
    /** Image view. */
    public ImageView imageView;

    /** Title view. */
    public TextView titleView;

    /** Subtitle view. */
    public TextView subtitleView;

    /** Extra view. */
    public TextView extraView;

    /** Detail view. */
    public TextView detailView;

    /** Badge view. */
    public TextView badgeView;

    /** Parent joint view pool. */
    final JointViewPool parent;

    /** Position. */
    public int position;

    /**
     * Constructs ListItemHolder.
     *
     * @param aParent parent view pool.
     */
    public ListItemHolder(final JointViewPool aParent) {
        // The pool is fixed for the holder's lifetime. The public view fields are filled in after
        // construction.
        this.parent = aParent;
    }
}
