/*
 * Lets the user post a comment about another user, choosing a style from a wheel. onCreate starts
 * an asynchronous CommentTypeLoader whose FelicitationTypesListener fills the style data; the
 * agree tap then maps the wheel's current item to a style ID, checks the text length and sends a
 * CommentDTO through CommentBus, with the result going to FelicitationResultListener.
 */
package ixlanex.gmc.ddau.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ixlanex.gmc.bus.fetch.CommentTypeLoader;
import ixlanex.gmc.bus.request2.CommentBus;
import ixlanex.gmc.customview.stringpicker.WheelView;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.FCommentTypeDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class UserDetailFelicitationActivity extends TrackedActivity implements
		View.OnClickListener {
	private TextView mTvCancel;
	private TextView mTvAgree;
	WheelView styleWheel;
	FelicitationTypeAdapter stylesAdadpter;
	private EditText mEt_Expression;
	FCommentTypeDTO types;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_detail_felicitation_activity);

		mTvCancel = (TextView) findViewById(R.id.tv_cancel);
		mTvAgree = (TextView) findViewById(R.id.tv_agree);
		styleWheel = (WheelView) findViewById(R.id.string_picker);
		mEt_Expression = (EditText) findViewById(R.id.et_expression);

		// Three wheel rows are visible at once.
		styleWheel.setVisibleItems(3);

		// onClick reads types and stylesAdadpter to pick the style; until this load fills them,
		// agree sends style -1.
		CommentTypeLoader commentTypes = new CommentTypeLoader(this);
		commentTypes
				.setCallback(new FelicitationTypesListener(this));
		commentTypes.fetchByKey(AppManager.getInstance().getSecureKey());

		mTvCancel.setOnClickListener(this);
		mTvAgree.setOnClickListener(this);

		// Keeps the soft keyboard hidden when the screen opens.
		KeyboardUtils.setSoftInputHidden(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			onBackPressed();
			break;
		case R.id.tv_agree: {
			// The first type whose key matches the wheel item wins. Without a match, or before the
			// types have loaded, the style sent is -1.
			int style = -1;
			for (int i = 0; types != null && stylesAdadpter != null && i < types.getList().size(); i++) {
				if (types.getList().get(i).getCommenStyle()
						.equals(stylesAdadpter.getStyleKey(styleWheel.getCurrentItem()))) {
					style = types.getList().get(i).getID();
					break;
				}
			}

			CommentDTO comment = new CommentDTO();
			String v_Comment = mEt_Expression.getText().toString();

			// Whitespace-only text counts as empty; break leaves the case without sending.
			if (v_Comment.trim().length() == 0) {
				DialogHelper.showMessageDialog(this, "", getResources()
						.getString(R.string.str_please_enter_your_comment));
				break;
			} else if (v_Comment.trim().length() > 0
					&& v_Comment.trim().length() <= 1024) {
				
				comment.setContent(mEt_Expression.getText().toString());
				comment.setUserID(UserAccountHelper.getInstance(
						getApplicationContext()).userId);
				// The comment targets the user whose int "userID" extra came with the launching
				// intent.
				comment.setObjectTypeID(2);
				comment.setObjectID(getIntent().getExtras().getInt("userID"));
				comment.setPlatformID(CommentTypeManager.hardLevel);
				comment.setStyleID(style);

				// The progress dialog is stored in a field so the result listener can reach it.
				progressDialog = ProgressDialog.show(this, null, "Đang xử lý");
				CommentBus bus = new CommentBus(this);
				bus.setListener(new FelicitationResultListener(this));
				bus.saveComment(comment, AppManager.getInstance()
						.getSecureKey());
			}
			else
			{
				DialogHelper.showMessageDialog(this, "", "Bình luận từ 1 đến 1024 kí tự.");	
			}

		}
			break;
		}
	}

}
