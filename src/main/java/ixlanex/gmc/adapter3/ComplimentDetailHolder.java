/*
 * Package-private field bag with no behavior: it groups a compliment detail row's text and image
 * views, an extra sub-layout with its own views, a row position and a photo link string.
 */
package ixlanex.gmc.adapter3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ComplimentDetailHolder {
	int position;
	LinearLayout layout;
	TextView title;
	TextView subtitle;
	TextView footer;
	TextView time;
	ImageView avatar;
	TextView label;
	TextView detail;
	ImageView icon;
	TextView styleText;
	LinearLayout extraLayout;
	TextView extraTitle;
	TextView extraDetail;
	TextView extraTime;
	TextView extraCount;
	ImageView extraIcon;
	TextView extraLabel;
	TextView extraNote;
	String photoLink;
}
