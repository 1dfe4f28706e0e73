/*
 * Caches the child views of one inflated list row and offers chainable setters that fill them. get
 * either inflates a new row and tags it with a new holder or recovers the holder from a recycled
 * row's tag, so each recycled row must have come from this class for the cast to work. findView
 * looks each id up once and keeps it in a SparseArray, and every setter goes through it and does
 * nothing when the id is not in the layout.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalor.metalsrecycling.utils.DateFormatHelper;
import com.lantalor.metalsrecycling.utils.NullSafeStrings;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class ViewHolder {

    private final SparseArray<View> views;
    private View convertView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<View>();
        // Passing the parent with attachToRoot false applies the parent's layout parameters
        // without adding the row, which the list adds itself. The tag is what get reads back on
        // reuse.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * 获取ViewHolder的方法，首先尝试缓存的View是否存在，若存在，直接返回，若不存在返回一个新的视图
     *
     * @param context     环境
     * @param convertView 缓存的视图
     * @param parent      ListView或者GridView父容器
     * @param layoutId    视图的布局文件ID
     * @param position    视图的位置Position
     * @return ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Position is written only on this reuse path.
            holder.position = position;
            return holder;
        }
    }

    /**
     * 根据控件ID返回控件实例，如果控件存在于缓存中直接返回，否者findViewById()
     *
     * @param viewId 要查找的控件ID
     * @param <T>    控件类型
     * @return 要查找的控件
     */
    public <T extends View> T findView(int viewId) {
        // A missing id stores null, which reads back as absent, so it is searched again on each
        // call. The unchecked cast means asking for the wrong view type fails with
        // ClassCastException where the result is used.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 获取缓存的视图
     *
     * @return 缓存的视图
     */
    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);

        // trimToEmpty turns null into "" and strips surrounding whitespace, e.g. "  12 kg " shows
        // as "12 kg".
        if(null!=view)
            view.setText(StringUtils.trimToEmpty(text));
        return this;
    }

    public ViewHolder setTextColor(int viewId, String text) {
        TextView view = findView(viewId);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot read.
        if(null!=view)
        view.setTextColor(Color.parseColor(text));
        return this;
    }



    public ViewHolder setDate(int viewId, Date value) {
        TextView view = findView(viewId);
        if(null!=view) {
            view.setText(DateFormatHelper.formatDateWith(value,
                    DateFormatHelper.ISO_DATE_FORMATTER));
        }
        return this;
    }

    public ViewHolder setDateFormatted(int viewId, Date value) {
        TextView view = findView(viewId);
        if(null!=view) {
            view.setText(DateFormatHelper.formatDateOrWith(value, "",
                    DateFormatHelper.TIME_FORMAT));
        }

        return this;
    }



    public ViewHolder setObjectText(int viewId, Object o) {
        TextView view = findView(viewId);
        if(null!=view) {
            view.setText(NullSafeStrings.toSafeString(o));
        }
        return this;
    }

    public ViewHolder setTextRes(int viewId, int resId) {
        TextView view = findView(viewId);
        if(null!=view) {
            view.setText(resId);
        }
        return this;
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        ImageView view = findView(viewId);
        if(null!=view) {
            view.setImageResource(resId);
        }
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        if(null!=view) {
            view.setImageBitmap(bitmap);
        }
        return this;
    }

    public ViewHolder setImagePath(int viewId, String localFilePath) {
        // decodeFile returns null when the file is missing or cannot be decoded, which clears the
        // image rather than failing.
        setImageBitmap(viewId, BitmapFactory.decodeFile(localFilePath));
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        if(null!=view) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        View view = findView(viewId);
        if(null!=view) {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    public int getPosition() {
        return position;
    }
}
