/*
 * Shows image paths in a swipeable pager with an n/total counter and, when the caller enables it,
 * lets images be deleted and hands the remaining paths back as the result on exit. Paths and start
 * position come from the intent, or from saved state after recreation. Deletions arrive through
 * onImageDeleted, which removes the path at that index from both lists and rebuilds the pager.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.Bind;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.ImagePagerAdapter;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectIconImageActivity extends BaseActivity implements GestureDetector.OnGestureListener, OnImageDeleteListener {

	@Bind(R.id.pager)
	public ViewPager pager = null;
	@Bind(R.id.tv_pager)
	public TextView tv_pager = null;
	/**
	 * imagePaths is what is returned on exit and displayPaths is what the pager shows; deletion
	 * removes the same index from each, so they must keep the same length and order.
	 */
	private List<String> imagePaths;
	private ArrayList<String> displayPaths;
	private static final String STATE_POSITION_KEY = "STATE_POSITION";
	private static final String STATE_PATHS_KEY = "STATE_PATHS";
	private boolean deleteEnabled = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_icon);
		Intent intent = getIntent();
		displayPaths = new ArrayList<>();
		// The pathList extra must be present, since the copy loop below calls size() on it.
		imagePaths = (List<String>) intent.getSerializableExtra("pathList");
		int position = intent.getIntExtra("position", 0);
		deleteEnabled = intent.getBooleanExtra("isDeleteImage", false);
		// Saved paths already reflect deletions, so they replace the intent list; the saved
		// position wins, with the intent position as fallback.
		if (savedInstanceState != null) {
			imagePaths = savedInstanceState.getStringArrayList(STATE_PATHS_KEY);
			position = savedInstanceState.getInt(STATE_POSITION_KEY, position);
		}
		for (int i = 0; i < imagePaths.size(); i++) {
			displayPaths.add(imagePaths.get(i));
		}
		setupPager(displayPaths, position);
	}

	public void setupPager(ArrayList<String> list, int position) {
		pager.setAdapter(new ImagePagerAdapter(this, list,deleteEnabled, this));
		pager.setCurrentItem(position);
		tv_pager.setText((position + 1) + "/" + list.size());
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				tv_pager.setText((position + 1) + "/" + imagePaths.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION_KEY, pager.getCurrentItem());
		outState.putStringArrayList(STATE_PATHS_KEY, displayPaths);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onImageDeleted(int position) {
		removeImageAt(position);
		if(imagePaths.size() < 1){
			exit();
		}
	}

	/**
	 * E.g. with 3 images, deleting index 2 leaves size 2 equal to the index, so the pager reopens
	 * at 1 showing 2/2; deleting index 0 reopens at 0.
	 */
	public void removeImageAt(int position) {
		displayPaths.remove(position);
		imagePaths.remove(position);
		if (displayPaths.size() == position) {
			setupPager(displayPaths, position-1);
		}else{
			setupPager(displayPaths, position);
		}

	}
	@Override
	public void exit() {
		// A result is set only when deletion was enabled; it carries the current paths under icon
		// inside a Bundle stored under bundle.
		if(deleteEnabled){
			Bundle bundle = new Bundle();
			bundle.putSerializable("icon", (Serializable) imagePaths);
			Intent intent = new Intent();
			intent.putExtra("bundle", bundle);
			setResult(RESULT_OK, intent);
		}
		super.exit();
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back runs exit so the result is set, and returning true stops the default key handling.
		if((keyCode == KeyEvent.KEYCODE_BACK))
		{
			exit();

			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
