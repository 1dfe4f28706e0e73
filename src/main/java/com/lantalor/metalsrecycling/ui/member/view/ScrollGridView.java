/*
 * A GridView that reports the full height of all its rows instead of scrolling within a bounded
 * height.
 */
package com.lantalor.metalsrecycling.ui.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 会员说明界面ScrollGridView，复写了onMeasure()方法，按全部内容高度测量
 *
 */
public class ScrollGridView extends GridView
{

	public ScrollGridView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public ScrollGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ScrollGridView(Context context)
	{
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The size is shifted right by two because MeasureSpec keeps the mode in its top two bits.
		// AT_MOST with this large bound lets the grid measure and report its whole content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
