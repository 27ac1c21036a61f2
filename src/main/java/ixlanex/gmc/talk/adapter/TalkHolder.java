/*
 * Caches the views of one talk row, covering the talk fields and the creator's avatar, name and
 * counts. A recycled row is then rebound without repeated findViewById lookups. TalkListAdapter
 * fills its fields when it inflates the row.
 */
package ixlanex.gmc.talk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TalkHolder {
	// Instant Variables ==================== //

	TextView createTime;
	TextView topic;
	TextView commentCount;
	ImageView optionButton;
	TextView lastCommenter;
	TextView lastComment;

	/**
	 * Creator fields are filled from the talk's creating user, or cleared when the talk has none.
	 */
	ImageView avatar;
	TextView username;
	TextView friendCount;
	TextView reviewCount;
	TextView tipCount;

	// Internal variables =================== //

	private final TalkListAdapter adapter;

	// Methods ============================== //

	TalkHolder(TalkListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
