/*
 * Base for untitled dialogs sized to four fifths of the screen width. The constructor calls the
 * subclass hooks initLayout then initViews, so the content and view lookups exist once
 * construction returns. Listeners are attached after that, and showDialog and hideDialog toggle
 * visibility through the self-reference.
 */
package com.lantalor.metalsrecycling.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Window;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.utils.dialog.listener.CancelListener;
import com.lantalor.metalsrecycling.utils.dialog.listener.ConfirmListener;

public abstract class BaseDialog extends Dialog {

	public BaseDialog dialog;

	private Context context;

	// 设置确定监听器

	public abstract void setConfirmListener(ConfirmListener confirmListener);

	// 设置取消监听器

	public abstract void setCancelListener(CancelListener cancelListener);

	public abstract void initLayout();

	public abstract void initViews();

	public BaseDialog(Context context) {
		super(context);
		this.context = context;
		dialog = this;
		// Must come before initLayout, since Android rejects window feature requests once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initLayout();
		getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		// Example: a 1080-pixel-wide display gives padding 216 and a dialog width of 864.
		int padding = display.getWidth() / 5;
		int dialogWidth = display.getWidth() - padding;
		getWindow().setLayout(dialogWidth,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		initViews();

	}

	
	public void showDialog() {
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	
	public void hideDialog() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
