/*
 * Copies the value of the tapped row's share entry to the system clipboard and confirms it with a
 * short toast. The row position comes from the clicked view's tag. WifiDetailAdapter.getView
 * resets that tag on every bind, so one listener serves whichever entry its recycled row currently
 * shows.
 */
package ixlanex.gmc.adapter2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ixlanex.gmc.ddau.R;

final class CopyPasswordClickListener implements View.OnClickListener {

    final WifiDetailAdapter adapter;

    CopyPasswordClickListener(WifiDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onClick(View v) {

        // The trimmed name is used only in the toast text; the clipboard receives the untrimmed
        // value.
        String wifiName = adapter.getShareInfo((Integer) v.getTag()).getName().trim();
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) adapter.mInflater.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Creates a new text clip to put on the clipboard.
        ClipData clip = ClipData.newPlainText("Text", adapter.getShareInfo((Integer) v.getTag()).getValue());
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.mInflater.getContext(), adapter.mInflater.getContext().getResources().getString(R.string.str_password_of_wifi) + " " + wifiName + " " + adapter.mInflater.getContext().getResources().getString(R.string.str_was_coppied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

}
