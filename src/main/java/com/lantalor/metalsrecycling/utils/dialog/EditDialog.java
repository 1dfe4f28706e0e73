/*
 * Single-input dialog: the inherited constructor loads the layout and binds the title, input and
 * two buttons. Callers then set the title, may hide the input, and attach listeners. Confirm hands
 * the input text to its listener; cancel calls its listener or, without one, dismisses.
 */
package com.lantalor.metalsrecycling.utils.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.utils.dialog.listener.CancelListener;
import com.lantalor.metalsrecycling.utils.dialog.listener.ConfirmListener;

public class EditDialog extends BaseDialog {

	/**
	 * Assigned by initViews while the super constructor runs, so adding initializers to these
	 * fields would reset them to null after super returns.
	 */
	private TextView titleView;
	private EditText inputEdit;
	private Button cancelButton;
	private Button confirmButton;

	private ConfirmListener confirmListener;
	private CancelListener cancelListener;

	public EditDialog(Context context) {
		super(context);
	}

	@Override
	public void initViews() {
		inputEdit = (EditText) findViewById(R.id.dialog_editext);
		cancelButton = (Button) findViewById(R.id.dialog_cancel_button);
		confirmButton = (Button) findViewById(R.id.dialog_ok_button);
		titleView = (TextView) findViewById(R.id.dialog_title);
	}

	public void setTitleText(String titleText) {
		if (null != titleText)
			titleView.setText(titleText);
	}

	public void hideInputEdit() {
		inputEdit.setVisibility(View.GONE);
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.dialog_layout);
	}

	@Override
	public void setConfirmListener(ConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
		// With no listener a confirm click does nothing and the dialog stays open, so the listener
		// must dismiss it itself. The text is read even when the input has been hidden.
		confirmButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (EditDialog.this.confirmListener != null) {
					com.common.log.Logger.log("test", "点击事情");
					EditDialog.this.confirmListener.onConfirm(dialog, inputEdit.getText().toString());
				}
			}
		});
	}

	@Override
	public void setCancelListener(CancelListener cancelListener) {
		this.cancelListener = cancelListener;

		// Until this runs, this class sets no handler on the cancel button. Passing null still
		// installs one, which then only dismisses.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (null != EditDialog.this.cancelListener) {
					EditDialog.this.cancelListener.onCancel(dialog);
				} else {
					if (null != dialog) {
						dialog.dismiss();
					}
				}

			}
		});
	}
}
