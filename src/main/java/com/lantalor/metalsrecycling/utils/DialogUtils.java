/*
 * Builds and shows Android dialogs: yes/no AlertDialogs whose positive button runs a caller's
 * listener, a bottom sheet that routes to camera capture or gallery picking, and a date picker
 * that hands back a Date. It also builds InputDialog prompts whose OK button calls one listener
 * method, and EditDialog or UpdateDialog prompts. Every method creates a new dialog, wires
 * listeners that close it, and shows it at once. Results reach callers only through the listeners
 * passed in, and a null listener is skipped wherever the code checks for it.
 */
package com.lantalor.metalsrecycling.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.common.DateListener;
import com.lantalor.metalsrecycling.ui.order.adapter.OrderActionListener;
import com.lantalor.metalsrecycling.ui.supermarket.OnAddClickListener;
import com.lantalor.metalsrecycling.ui.supermarket.OnCreateDateSortListener;
import com.lantalor.metalsrecycling.utils.dialog.BaseDialog;
import com.lantalor.metalsrecycling.utils.dialog.EditDialog;
import com.lantalor.metalsrecycling.utils.dialog.UpdateDialog;
import com.lantalor.metalsrecycling.utils.dialog.listener.CancelListener;
import com.lantalor.metalsrecycling.utils.dialog.listener.ConfirmListener;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class DialogUtils {
	
	/**
	 * Argument-free hook that showCallbackDialog runs when OK is pressed.
	 */
	public interface Callback2 {
		void onCallback();
	}
	
   /**
    * The right, positive button runs selectListener. The left button has no listener, so it only
    * closes the dialog, and the back key can also close it without calling selectListener.
    */
   public static void showConfirmDialog(final Context self, 
    		String title, String msg, int right_button_textid,int left_button_textid,
    		DialogInterface.OnClickListener selectListener) {
    	
		AlertDialog.Builder rightSideDialog = new AlertDialog.Builder(self);
         rightSideDialog.setTitle(title);
         rightSideDialog.setMessage(msg);
         rightSideDialog.setCancelable(true);
         rightSideDialog.setPositiveButton(right_button_textid, selectListener);
         rightSideDialog.setNegativeButton(left_button_textid, null);
         rightSideDialog.create().show();
	}
   
   /**
    * Same dialog with the title taken from a string resource.
    */
   public static void showConfirmDialogTitleRes(final Context self, 
		  int title_textid, String msg, int right_button_textid,int left_button_textid,
   		DialogInterface.OnClickListener selectListener) {
   	
		AlertDialog.Builder rightSideDialog = new AlertDialog.Builder(self);
        rightSideDialog.setTitle(title_textid);
        rightSideDialog.setMessage(msg);
        rightSideDialog.setCancelable(true);
        rightSideDialog.setPositiveButton(right_button_textid, selectListener);
        rightSideDialog.setNegativeButton(left_button_textid, null);
        rightSideDialog.create().show();
	}
   
   /**
    * Same again with both title and message taken from resources.
    */
   public static void showConfirmDialogRes(final Context self, 
		  int title_textid, int msg, int right_button_textid,int left_button_textid,
   		DialogInterface.OnClickListener selectListener) {
   	
		AlertDialog.Builder rightSideDialog = new AlertDialog.Builder(self);
        rightSideDialog.setTitle(title_textid);
        rightSideDialog.setMessage(msg);
        rightSideDialog.setCancelable(true);
        rightSideDialog.setPositiveButton(right_button_textid, selectListener);
        rightSideDialog.setNegativeButton(left_button_textid, null);
        rightSideDialog.create().show();
	}
      
    public static void showImagePickerDialog(Context self, String tag) {
    	AlertDialog dialog = new AlertDialog.Builder(self).create();
    	// show() comes first because AlertDialog installs its own layout when it is created;
    	// setting pop_image on the window afterwards keeps that content in place.
    	dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.pop_image);
		//animation
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams localLayoutParams = window.getAttributes();
		localLayoutParams.x = 0;
		localLayoutParams.y = window.getWindowManager().getDefaultDisplay().getHeight();// 让对话框始终在手机底部显示
		// Full width and content height, together with the y set above, make the dialog span the
		// bottom edge.
		localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(localLayoutParams);
		dialog.setCanceledOnTouchOutside(true);
		Button btn_open_camera = (Button) window
				.findViewById(R.id.btn_open_camera);
		Button btn_enter_gallery = (Button) window
				.findViewById(R.id.btn_enter_gallery);
		Button btn_cancel = (Button) window.findViewById(R.id.btn_cancle);
		PopupClickListener clickListener = new PopupClickListener(dialog, self);
		// The tag rides on the camera button so the shared listener can read it back in onClick;
		// the other buttons carry none.
		btn_open_camera.setTag(tag);
		btn_open_camera.setOnClickListener(clickListener);
		btn_enter_gallery.setOnClickListener(clickListener);
		btn_cancel.setOnClickListener(clickListener);
	}
    
    /**
     * One listener serves all three buttons and switches on view id; every click, cancel included
     * through the default branch, ends by dismissing the dialog.
     */
    private static class PopupClickListener implements View.OnClickListener {
		private AlertDialog dialog = null;
		private Context context =null;

		public PopupClickListener(AlertDialog dialog,Context context) {
			this.dialog = dialog;
			this.context=context;
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_open_camera:
				String tag = (String) v.getTag();
				// The tag names the capture file via StorageUtils.getCameraImagePath; with an
				// empty tag no camera starts, but the dialog still closes.
				if (TextChecks.isNotEmpty(tag)) {
					String tempCameraFilepath = StorageUtils.getCameraImagePath(tag);
					Uri tempFileUri = Uri.fromFile(new File(tempCameraFilepath));
					ActivityNavigator.captureImage(context,tempFileUri);
				}
				break;
			case R.id.btn_enter_gallery:
				ActivityNavigator.pickImage(context, 10);
				break;
			default:
				break;
			}
			dialog.dismiss();
		}

	}
    
    public static void showDatePickerDialog(Context self, final long timestamp, final DateListener listener) {
		// The Calendar starts at timestamp and keeps its time of day, since onDateSet replaces
		// only year, month and day. A timestamp at 09:30 and a picked date give that date at
		// 09:30.
		final Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timestamp);
		DatePickerDialog.OnDateSetListener s = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker dp, int year,
					int month, int dayOfMonth) {
				// DatePicker months are zero-based like Calendar.MONTH, so they pass straight
				// through.
				c.set(year, month, dayOfMonth);
				Date date = c.getTime();
				if (listener != null) {
					listener.onDateSet(date);
				}
			}
		};
		DatePickerDialog d = new DatePickerDialog(self, AlertDialog.THEME_HOLO_LIGHT, s, 
				c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		d.show();
	}

	/**
	 * Cancel only dismisses; OK calls listener.onAddClick, when set, then dismisses. The text
	 * passed to both callbacks is ignored.
	 */
	public static void showSupermarketCallbackDialog(Context self, String title, final OnAddClickListener listener) {
		InputDialog dialog = new InputDialog(self, title, 1004);
		dialog.setCancelListener(new InputDialog.InputListener() {
			@Override
			public void onConfirm(InputDialog dialog, String text) {
				dialog.dismiss();
			}
		});
		dialog.setOkListener(new InputDialog.InputListener() {
			@Override
			public void onConfirm(InputDialog dialog, String text) {
				if (listener != null) {
					listener.onAddClick();
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}


	/**
	 * Same pattern, with OK calling onCreateDateSort.
	 */
	public static void showSupermarketActionDialog(Context self, String title, final OnCreateDateSortListener listener) {
		InputDialog dialog = new InputDialog(self, title, 1004);
		dialog.setCancelListener(new InputDialog.InputListener() {
			@Override
			public void onConfirm(InputDialog dialog, String text) {
				dialog.dismiss();
			}
		});
		dialog.setOkListener(new InputDialog.InputListener() {
			@Override
			public void onConfirm(InputDialog dialog, String text) {
				if (listener != null) {
					listener.onCreateDateSort();
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Same pattern; position and info are captured as finals and handed unchanged to onOrderAction
	 * on OK.
	 */
	public static void showOrderDialog(Context self, String title, final OrderActionListener listener, final int position, final String info) {
		InputDialog dialog = new InputDialog(self, title, 1004);
		dialog.setCancelListener(new InputDialog.InputListener() {
			@Override
			public void onConfirm(InputDialog dialog, String text) {
				dialog.dismiss();
			}
		});
		dialog.setOkListener(new InputDialog.InputListener() {
			@Override
			public void onConfirm(InputDialog dialog, String text) {
				if (listener != null) {
					listener.onOrderAction(position, info);
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Same pattern for a plain Callback2.
	 */
	public static void showCallbackDialog(Context self, String title, final Callback2 callback) {
		InputDialog dialog = new InputDialog(self, title, 1004);
		dialog.setCancelListener(new InputDialog.InputListener() {
			@Override
			public void onConfirm(InputDialog dialog, String text) {
				dialog.dismiss();
			}
		});
		dialog.setOkListener(new InputDialog.InputListener() {
			@Override
			public void onConfirm(InputDialog dialog, String text) {
				if (callback != null) {
					callback.onCallback();
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * EditDialog with a fixed title whose confirm hides it; the cancel listener is passed as null.
	 */
	public static void showTestDialog(Context self) {
		final EditDialog dialog = new EditDialog(self);
		dialog.setTitleText("测试标题");
		dialog.setConfirmListener(new ConfirmListener() {

			@Override
			public void onConfirm(BaseDialog baseDialog, String inputValue) {
				dialog.hideDialog();
			}
		});
		dialog.setCancelListener(null);
		dialog.showDialog();
	}



	/**
	 * The input field is hidden so the dialog reads as a plain confirmation. This method hides the
	 * dialog only on cancel, leaving what confirm does to confirmListener.
	 */
	public static void showDeleteAddressDialog(Context self, ConfirmListener confirmListener) {
		final EditDialog dialog = new EditDialog(self);
		dialog.setTitleText("删除此收货地址");
		dialog.hideInputEdit();
		dialog.setConfirmListener(confirmListener);
		dialog.setCancelListener(new CancelListener() {

			@Override
			public void onCancel(BaseDialog baseDialog) {
				dialog.hideDialog();
			}
		});
		dialog.showDialog();
	}


	/**
	 * Cancel hides the dialog here; confirm is left entirely to confirmListener.
	 */
	public static void showUpdateDialog(Context self, ConfirmListener confirmListener) {
		final UpdateDialog dialog = new UpdateDialog(self);
		dialog.setTitleText("软件版本更新");
		dialog.setMessageText("有最新的软件包哦，亲快下载吧~");
		dialog.setCancelText("以后再说");
		dialog.setConfirmText("确认下载");
		dialog.setCancelListener(new CancelListener() {
			@Override
			public void onCancel(BaseDialog baseDialog) {
				dialog.hideDialog();
			}
		});
		dialog.setConfirmListener(confirmListener);
		dialog.showDialog();
	}

}
