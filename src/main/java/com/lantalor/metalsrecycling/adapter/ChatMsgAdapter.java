/*
 * Backs a chat ListView with two row layouts: messages whose type is "0" use the left bubble and
 * show the other party's name with the avatar URL set through setAvatarUrl, and all others use the
 * right bubble with the sender's name and the saved user picture. getItemViewType and
 * getViewTypeCount tell the list which layout each row needs, so the list only hands getView a
 * recycled row of the same layout. The message list is shared with whoever supplied it, since
 * append and prepend change lists in place.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.ChatMsgEntity;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import java.util.List;

public class ChatMsgAdapter extends BaseAdapter {

	/**
	 * Must equal the number of distinct values getItemViewType returns, here TYPE_LEFT and
	 * TYPE_RIGHT.
	 */
	private static final int VIEW_TYPE_COUNT = 2;
	private String avatarUrl;

	public static interface MessageType {
		public static final int TYPE_LEFT = 0;
		public static final int TYPE_RIGHT = 1;
	}

	private List<ChatMsgEntity> messages;

	private LayoutInflater inflater;

	public ChatMsgAdapter(Context context, List<ChatMsgEntity> list) {
		this.messages = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return (messages == null || messages.size() <= 0) ? 0
				: messages.size();
	}

	public void appendMessages(List<ChatMsgEntity> list) {
		if (list != null && list.size() > 0) {
			// Adds to the current list object itself, so the list passed to the constructor or
			// setMessages grows too.
			messages.addAll(list);
			notifyDataSetChanged();
		}
	}

	public void prependMessages(List<ChatMsgEntity> list) {
		if (list != null && list.size() > 0) {
			// The incoming list receives the current messages after its own, then becomes the
			// backing list; e.g. older [a, b] prepended to [c] gives [a, b, c], and the caller's
			// list is changed.
			list.addAll(messages);
			messages = list;
			notifyDataSetChanged();
		}
	}

	public void setMessages(List<ChatMsgEntity> list) {
		// A null or empty list is ignored, so this cannot clear the conversation.
		if (list != null && list.size() > 0) {
			messages = list;
			notifyDataSetChanged();
		}
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		ChatMsgEntity entity = messages.get(position);

		if (entity.getMessageType().equals("0")) {
			return MessageType.TYPE_LEFT;
		} else {
			return MessageType.TYPE_RIGHT;
		}
	}

	@Override
	public int getViewTypeCount() {
        // 消息类型的数量
		return VIEW_TYPE_COUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;
		ChatMsgEntity entity = messages.get(position);

		boolean isLeftView = entity.getMessageType().equals("0");

		if (convertView == null) {
			holder = new MessageViewHolder();
			//根据isLeftView的值来判断是否为左侧视图
			if (isLeftView) {
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_text_left, null);
			} else {
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_text_right, null);
			}

			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_sendtime);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_username);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_chatcontent);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.iv_userhead);
			holder.isLeft = isLeftView;

			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// date
		if (entity.getCreateDate() != null && entity.getCreateDate().length() > 0) {
			// The time line is hidden when the date is null or empty, so no blank gap is shown.
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(entity.getCreateDate());
		} else {
			holder.timeView.setVisibility(View.GONE);
		}

		// name and avatar
		if (isLeftView) {
			holder.nameView.setText(entity.getKeyTo());

			ImageLoaderUtils.displayImage(holder.avatarView, avatarUrl);
		} else {
			holder.nameView.setText(entity.getKeyFrom());

			// With no saved user picture the avatar view is left as it is.
			if (UserPreferences.getUserPicPath() != null
					&& UserPreferences.getUserPicPath().length() > 0) {
				ImageLoaderUtils.displayImage(holder.avatarView,
						UserPreferences.getUserPicPath());
			}
		}

		// content
		holder.contentView.setText(entity.getMsg());

		return convertView;
	}

 
	static class MessageViewHolder {
		public TextView timeView, nameView, contentView;
		public ImageView avatarView;
		public boolean isLeft = true;
	}
}
