/*
 * Stand-in for the Facebook SDK's link share content (com.facebook.share.model.ShareLinkContent).
 */
package com.facebook.share.model;

import android.net.Uri;

/**
 * Fields are kept but never read back: unlike the SDK's class, this stub has no getters such as
 * getContentTitle().
 */
public final class ShareLinkContent {
	private final String contentTitle;
	private final String contentDescription;
	private final Uri contentUrl;
	private final Uri imageUrl;

	ShareLinkContent(Builder builder) {
		contentTitle = builder.contentTitle;
		contentDescription = builder.contentDescription;
		contentUrl = builder.contentUrl;
		imageUrl = builder.imageUrl;
	}

	public static final class Builder {
		String contentTitle;
		String contentDescription;
		Uri contentUrl;
		Uri imageUrl;

		public final Builder setContentTitle(String contentTitle) {
			this.contentTitle = contentTitle;
			return this;
		}

		public final Builder setContentDescription(String contentDescription) {
			this.contentDescription = contentDescription;
			return this;
		}

		public final Builder setContentUrl(Uri contentUrl) {
			this.contentUrl = contentUrl;
			return this;
		}

		public final Builder setImageUrl(Uri imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public final ShareLinkContent build() {
			return new ShareLinkContent(this);
		}
	}
}
