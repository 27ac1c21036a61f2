package com.jess.ui;

/**
 * Callback kept by SelectableAdapterView for an item that is clicked and held.
 */
public interface ItemLongClickListener {
}
