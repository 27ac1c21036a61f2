/*
 * Holds the label and detail text views and the image view of one photo row.
 */
package ixlanex.gmc.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

final class PhotoViewHolder{
	TextView label, detail;
	ImageView image;
}
