/*
 * Holds one link, and getLink returns the result of FormatUtils.replaceDomain applied to the
 * stored value on every read.
 */
package ixlanex.gmc.dto;

import ixlanex.gmc.util.FormatUtils;

public class LinkShareDTO {
	private String link;

	public String getLink() {
		return FormatUtils.replaceDomain(link);

	}

	public void setLink(String link) {
		this.link = link;
	}

}
