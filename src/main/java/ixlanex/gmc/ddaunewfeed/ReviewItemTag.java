/*
 * Pairs a parsed review with its object id for one feed row.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Review;

public final class ReviewItemTag{
	final NewFeedReviewController instance;
	public ReviewItemTag(NewFeedReviewController gh) {
		instance=gh;
	}
	DTO_Extra_Review review;
	int objectId;
}
