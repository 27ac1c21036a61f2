/*
 * Full-screen, transparent popup menu with delete, edit and spam entries. It is the base class for
 * the report, review and tip popups. onCreate inflates the layout and caches the views. Subclasses
 * then choose which entries to show and place rootLayout, using the arrow helpers and
 * getAnchorHeight. A confirmed delete runs deleteItem, which sends the request through
 * DoResultLoader and gets the answer back through DeleteResultListener.
 */
package ixlanex.gmc.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlanex.gmc.bus.talk.DoResultLoader;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.ddau.R;

public class PopupOptionDialog extends Dialog implements View.OnClickListener{

	protected Activity activity;
	
	protected RelativeLayout dismissLayout;
	protected RelativeLayout rootLayout;
	
	protected TextView deleteText;
	protected TextView editText;
	protected TextView spamText;
	
	protected ImageView arrowUpView;
	protected ImageView arrowDownView;
	
	/**
	 * Id of the item that delete and edit act on. Subclasses set it in onCreate, and the confirm
	 * listeners read it from here.
	 */
	protected int itemId;
	/**
	 * Chooses how delete behaves in onClick. Only 13 opens the confirm dialog; any other value
	 * just closes the popup.
	 */
	protected int menuType;
	
	public PopupOptionDialog(Activity parent) {
		super(parent);
		activity = parent;
	}
	
	public final void showArrowDown()
	{
		arrowUpView.setVisibility(View.INVISIBLE);
		arrowDownView.setVisibility(View.VISIBLE);
	}
	
	public final void showArrowUp()
	{
		arrowUpView.setVisibility(View.VISIBLE);
		arrowDownView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Falls back to 180 while rootLayout has not been laid out and reports height 0. That is the
	 * case when subclasses position the popup from onCreate.
	 */
	public final int getAnchorHeight()
	{
		return (rootLayout.getHeight() == 0) ? 180 : rootLayout.getHeight();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_dismiss:
			dismiss();
			break;
		// The delete is not run here. It waits for DeleteConfirmListener, after the user accepts
		// the dialog.
		case R.id.tv_delete:
			switch (menuType) {
			case 13:
				DialogHelper.showConfirmDialog(activity, "" ,"Bạn có chắc muốn xóa thảo luận", "Đồng ý", "Bỏ qua",
						new DeleteConfirmListener(this));
				dismiss();
				dismiss();
				// Returning skips the shared dismiss at the end of the method.
				return;
			default:
				
				dismiss();
				return;
			}
		// After notifying the spam listener, if one is set, this case falls through to the
		// trailing dismiss.
		case R.id.tv_spam:
			if(spamListener != null)
				spamListener.onSpamSelected();
			break;
		default:
			break;
		}
		
		dismiss();
	}
	
	// Handle delete Result
	private DoResultLoader deleteTask;
	
	/**
	 * One DoResultLoader is created per dialog and reused, but each call attaches a fresh
	 * DeleteResultListener. The progress dialog shown here stays up until that listener dismisses
	 * it.
	 */
	public final void deleteItem(final int id) {
		if (deleteTask == null) {
			deleteTask = new DoResultLoader(activity);
		}
		deleteTask.setListener(new DeleteResultListener(this));
		DialogHelper.showProgressDialog(
				activity,
				"",
				activity
						.getResources()
						.getString(R.string.str_deleting));
		deleteTask.loadDoResult(
				id,
				AppManager.getOrCreate(activity)
						.getSecureKey());
	}
	
	protected SpamListener spamListener;
	
	public final void setSpamListener(SpamListener listener)
	{
		spamListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_popup_option);
		
		dismissLayout = (RelativeLayout) findViewById(R.id.rl_dismiss);
		rootLayout = (RelativeLayout) findViewById(R.id.rl_root_popup_menu);
		deleteText = (TextView) findViewById(R.id.tv_delete);
		editText = (TextView) findViewById(R.id.tv_edit);
		spamText = (TextView) findViewById(R.id.tv_spam);
		arrowUpView = (ImageView) findViewById(R.id.iv_arrow_up);
		arrowDownView = (ImageView) findViewById(R.id.iv_arrow_down);
		
		dismissLayout.setOnClickListener(this);
	}
	
	@Override
	public void show() {
		super.show();
		// A transparent, full-screen window lets rootLayout's Y position alone decide where the
		// menu appears on screen.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams params = getWindow().getAttributes();
		
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		
		getWindow().setAttributes(params);
	}
	
}
