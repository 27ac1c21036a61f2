/*
 * Adds one gallery path, read from the given column of the cursor's current row, to the fragment's
 * adapter when run.
 */
package ixlanex.gmc.ddau;

import android.database.Cursor;

final class CursorRowRunnable implements Runnable {
    final GalleryFragment fragment;
    private final Cursor cursor;
    private final int columnIndex;

    CursorRowRunnable(GalleryFragment fragment, Cursor cursor, int columnIndex) {
        this.fragment = fragment;
        this.cursor = cursor;
        this.columnIndex = columnIndex;
    }

    @Override
    public final void run() {
        // The cursor is read at run time, not at construction, so it must still be open and on the
        // wanted row when this runs.
        fragment.adapter.addItem(cursor.getString(columnIndex));
    }
}
