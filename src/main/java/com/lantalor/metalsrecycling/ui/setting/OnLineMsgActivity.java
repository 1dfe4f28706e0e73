/*
 * Shows a paged chat conversation backed by ChatApi. On create it loads page 1 into the adapter,
 * and pulling down from the top fetches the next page and prepends those messages. Sending a
 * message posts it and then reloads from page 1. pageNum is shared by all three flows and holds
 * the page to request next; it advances only after a successful response. Each request runs in an
 * AsyncTask with its own loading dialog, and every callback skips view work once mListView has
 * been cleared.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.ChatMsgAdapter;
import com.lantalor.metalsrecycling.api.c.ChatApi;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.ChatMsgEntity;
import com.lantalor.metalsrecycling.api.model.ParseChatMsgEntiyModel;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OnLineMsgActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.listview)
    public PullToRefreshListView mListView;

    @Bind(R.id.et_sendmessage)
    public EditText mEditTextContent;
    @Bind(R.id.btn_send)
    public Button mBtnSend;

    /**
     * Created in initViews over the messages list; later results reach it through setMessages or
     * prependMessages.
     */
    private ChatMsgAdapter chatAdapter;
    private List<ChatMsgEntity> messages = new ArrayList<ChatMsgEntity>();

    /**
     * Next page to fetch: 1 before the first load, 2 after that load succeeds, then one higher
     * after each successful pull.
     */
    private int pageNum = 1;
    private int pageSize = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_online);
        setHeaderTitle(getString(R.string.onlinemsg));
        // initViews must run before loadMessages because the load's callback uses chatAdapter and
        // mListView.
        initViews();

        loadMessages();
    }

    public void initViews() {

        mBtnSend.setOnClickListener(this);
        // Replaces the bound field with the view found by the same id in the current layout.
        mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);

        chatAdapter = new ChatMsgAdapter(this, messages);
        // A pull here fetches the next page instead of reloading. PULL_FROM_START allows only a
        // downward pull at the top of the list, which is where the prepended messages appear.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }
        });
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setAdapter(chatAdapter);
    }

    public void loadMessages() {
        // Resetting to 1 makes this a full reload; sendMessage calls it to start again from the
        // first page.
        pageNum = 1;
        final LoadingDialog dialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, ParseChatMsgEntiyModel>() {
            @Override
            protected ParseChatMsgEntiyModel doInBackground(Void... params) {
                return fetchMessages();
            }

            @Override
            protected void onPostExecute(ParseChatMsgEntiyModel entityModel) {
                onMessagesLoaded(entityModel);
            }

            protected ParseChatMsgEntiyModel fetchMessages() {

                return ChatApi.getMessageList(pageNum, pageSize);

            }

            // Dismisses the dialog, then acts only while the list is still bound. On success it
            // replaces the messages field and the adapter contents with the page and moves pageNum
            // from 1 to 2. A null model shows a toast, an unsuccessful model changes nothing, and
            // the refresh indicator is completed in every case.
            protected void onMessagesLoaded(ParseChatMsgEntiyModel entityModel) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (mListView != null) {
                    if (entityModel != null) {

                        if (entityModel.isSuccess()) {
                            pageNum++;
                            messages = entityModel.getData().getMian();
                            chatAdapter.setAvatarUrl(entityModel.getData().getPic());
                            chatAdapter.setMessages(messages);
                        }
                    } else {
                        ToastUtil.showShort("加载数据失败");
                    }

                    mListView.onRefreshComplete();
                }
            }
        }.execute();
    }

    public void loadNextPage() {

        final LoadingDialog dialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, ParseChatMsgEntiyModel>() {
            @Override
            protected ParseChatMsgEntiyModel doInBackground(Void... params) {
                return fetchNextMessages();
            }

            @Override
            protected void onPostExecute(ParseChatMsgEntiyModel model) {
                onNextMessagesLoaded(model);
            }

            protected ParseChatMsgEntiyModel fetchNextMessages() {

                return ChatApi.getMessageList(pageNum, pageSize);

            }

            // Works like the first load, but a successful page is prepended through the adapter
            // and the messages field is left as it is. Example: with pageNum 2, a successful pull
            // fetches page 2 and leaves pageNum at 3; a failed pull keeps 2, so the next pull asks
            // for the same page.
            protected void onNextMessagesLoaded(ParseChatMsgEntiyModel entityModel) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (mListView != null) {
                    boolean flag = false;
                    if (entityModel != null) {
                        flag = entityModel.isAgain();
                    }
                    if (entityModel != null) {
                        if (entityModel.isSuccess()) {
                            pageNum++;
                            chatAdapter.setAvatarUrl(entityModel.getData().getPic());
                            chatAdapter.prependMessages(entityModel.getData().getMian());
                        }
                    } else {
                        ToastUtil.showShort("加载数据失败");
                    }
                    mListView.onRefreshComplete();
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {

        // Only btn_send has this activity as its click listener, set in initViews.
        switch (v.getId()) {
            case R.id.btn_send://发送消息
                onSendClicked();
                break;
            default:
                break;
        }
    }

    public void sendMessage(final String message) {

        final LoadingDialog dialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                return sendInBackground();
            }

            @Override
            protected void onPostExecute(BaseModel model) {
                onSent(model);
            }

            protected BaseModel sendInBackground() {

                return ChatApi.sendMessage(message);

            }

            protected void onSent(BaseModel model) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (mListView != null) {


                    // A null model gets the same toast as a failed load, while an unsuccessful
                    // model leaves the input and the list unchanged.
                    if (model != null) {

                        if (model.isSuccess()) {
                            // The input is cleared only after the server accepts the message, so
                            // the text survives a failed send. The reload then resets to page 1
                            // and replaces any older pages pulled in before.
                            mEditTextContent.setText("");
                            loadMessages();
                        }
                    } else {
                        ToastUtil.showShort("加载数据失败");
                    }

                }

            }
        }.execute();
    }

    private void onSendClicked() {
        String content = mEditTextContent.getText().toString();
        // Whitespace-only input is ignored, but non-blank text is sent untrimmed.
        if (content.trim().length() == 0) {
            return;
        }
        sendMessage(content);

    }
}
