/*
 * Popup variant that shows only a report or unreport entry and positions itself relative to a
 * screen Y anchor. create stores the state in a new static instance. onCreate hides delete and
 * edit, labels the spam entry from reported, and places rootLayout above or below the anchor.
 */
package ixlanex.gmc.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.ddau.R;

public final class ReportPopupDialog extends PopupOptionDialog implements View.OnClickListener{

	private static ReportPopupDialog instance;
	
	private boolean reported;
	private int anchorY;
	
	/**
	 * Each call replaces the static instance. onCreate works through that field, so a dialog must
	 * be shown before the next create.
	 */
	public static ReportPopupDialog create(Activity parent, boolean reported, int anchor)
	{
		instance = new ReportPopupDialog(parent);
		
		instance.anchorY = anchor;
		instance.reported = reported;
		
		return instance;
	}
	
	private ReportPopupDialog(Activity parent) {
		super(parent);
		
	}

	@Override
	public final void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.tv_spam:
			if(spamListener != null)
				spamListener.onSpamSelected();
			break;
		default:
			break;
		}
		
		dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		instance.menuType = 22;
		
		instance.deleteText.setVisibility(View.GONE);
		instance.editText.setVisibility(View.GONE);
		
		instance.spamText.setVisibility(View.VISIBLE);
		instance.spamText.setBackgroundResource(R.drawable.sl_highlight_conner_button_press);
		if(reported)
			instance.spamText.setText(instance.activity.getResources().getString(R.string.str_unreport));
		else
			instance.spamText.setText(instance.activity.getResources().getString(R.string.str_report));
		
		instance.spamText.setOnClickListener(instance);
		
		// Anchors in the lower half put the menu above them with the down arrow. For example,
		// anchorY 1500 with screenHeight 1920 gives Y = 1500 - 180 - dpToPx(20) before the first
		// layout.
		if(anchorY > ScreenUtils.screenHeight/2)
		{
			instance.rootLayout.setY(anchorY - instance.getAnchorHeight() - ScreenUtils.dpToPx(20, instance.activity));
			instance.showArrowDown();
		}
		else
		{
			instance.rootLayout.setY(anchorY - ScreenUtils.dpToPx(10, instance.activity));
			instance.showArrowUp();
		}
	}
}
