/*
 * Stand-in for PagerSlidingTabStrip's page listener (com.astuetz, under its short name d): told
 * the position of each page the strip's pager selects.
 */
package com.astuetz;

public interface d {
	void a(int position);
}
