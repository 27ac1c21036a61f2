/*
 * Stand-in for PagerSlidingTabStrip's icon provider (com.astuetz) under its short name g, as a pager
 * adapter implements it: the icon resource of a page.
 */
package com.astuetz;

public interface g {
	int a(int position);
}
