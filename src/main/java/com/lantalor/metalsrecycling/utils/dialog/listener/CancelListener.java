/*
 * Cancel-button callback receiving the dialog so it can close it.
 */
package com.lantalor.metalsrecycling.utils.dialog.listener;

import com.lantalor.metalsrecycling.utils.dialog.BaseDialog;

public interface CancelListener {
	void onCancel(BaseDialog dialog);
}
