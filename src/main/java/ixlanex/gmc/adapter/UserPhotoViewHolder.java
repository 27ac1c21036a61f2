/*
 * Holds the GridViewItem of a photo cell for view reuse.
 */
package ixlanex.gmc.adapter;

import ixlanex.gmc.customview.GridViewItem;

final class UserPhotoViewHolder {
	GridViewItem image;
}
