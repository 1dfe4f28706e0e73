/*
 * Dialog with title, message, input and two buttons, built like the input dialog but from its own
 * layout and with setters for the button labels. Each text setter ignores null and keeps the
 * layout's text. Confirm reports the input's text to its listener; cancel calls its listener or,
 * lacking one, dismisses.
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

public class UpdateDialog extends BaseDialog {

	private TextView titleView;
	/**
	 * Bound in initViews during the super constructor, so an initializer here would reset it after
	 * super returns.
	 */
	private TextView messageView;
	private EditText inputEdit;
	private Button cancelButton;
	private Button confirmButton;

	private ConfirmListener confirmListener;
	private CancelListener cancelListener;

	public UpdateDialog(Context context) {
		super(context);
	}

	@Override
	public void initViews() {
		inputEdit = (EditText) findViewById(R.id.dialog_editext);
		cancelButton = (Button) findViewById(R.id.dialog_cancel_button);
		confirmButton = (Button) findViewById(R.id.dialog_ok_button);
		titleView = (TextView) findViewById(R.id.dialog_title);
		messageView = (TextView) findViewById(R.id.dialog_message);

	}

	public void setTitleText(String titleText) {
		if (null != titleText)
			titleView.setText(titleText);
	}

	/**
	 * Null leaves the label the layout defines.
	 */
	public void setCancelText(String cancelText) {
		if (null != cancelText)
			cancelButton.setText(cancelText);
	}

	public void setConfirmText(String confirmText) {
		if (null != confirmText)
			confirmButton.setText(confirmText);
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.dialog_updata_layout);
	}

	public void setMessageText(String messageText) {
		if (null != messageText)
			messageView.setText(messageText);
	}

	@Override
	public void setConfirmListener(ConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
		// With no listener the click is ignored and the dialog stays open.
		confirmButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (UpdateDialog.this.confirmListener != null) {
					UpdateDialog.this.confirmListener.onConfirm(dialog,
							inputEdit.getText().toString());

				}
			}
		});
	}

	@Override
	public void setCancelListener(CancelListener cancelListener) {
		this.cancelListener = cancelListener;
		// A null listener still installs this handler, which then only dismisses the dialog.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (null != UpdateDialog.this.cancelListener) {
					UpdateDialog.this.cancelListener.onCancel(dialog);
				} else {
					if (null != dialog) {
						dialog.dismiss();
					}
				}

			}
		});
	}
}
