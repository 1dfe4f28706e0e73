/*
 * Confirm-button callback receiving the dialog and its input text.
 */
package com.lantalor.metalsrecycling.utils.dialog.listener;

import com.lantalor.metalsrecycling.utils.dialog.BaseDialog;

public interface ConfirmListener {

	void onConfirm(BaseDialog dialog, String editext);
}
