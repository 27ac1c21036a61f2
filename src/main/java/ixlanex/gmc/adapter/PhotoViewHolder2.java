package ixlanex.gmc.adapter;

import ixlanex.gmc.customview.GridViewItem;

/**
 * Holds the single GridViewItem of one photo cell.
 */
final class PhotoViewHolder2 {
	GridViewItem image;
}
