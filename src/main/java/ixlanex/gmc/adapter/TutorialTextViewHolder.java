/*
 * Caches the single text view of a recycled tutorial name row, plus its adapter.
 */
package ixlanex.gmc.adapter;

import android.widget.TextView;

final class TutorialTextViewHolder {
	
	final TutorialTextAdapter adapter;

    TextView textView;

    TutorialTextViewHolder(TutorialTextAdapter adapter) {
        this.adapter = adapter;
    }
}
