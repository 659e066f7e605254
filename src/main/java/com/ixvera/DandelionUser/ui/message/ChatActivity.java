/*
 * Shows one chat conversation and lets the user send messages in it. On start it reads the peer's
 * id and title from the launching intent, binds a list with one line per message, and asks
 * ChatPresenter for the conversation. Loading and sending both end in getListSuccess, which
 * replaces the whole list and scrolls to the last message. The error callback does nothing, so a
 * failed request leaves the list as it was.
 */
package com.ixvera.DandelionUser.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.ui.message.bean.ChatBean;
import com.ixvera.DandelionUser.ui.message.presenter.ChatPresenter;

import java.util.List;

/**
 * The chat with the peer in "id", titled "name".
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_content)
    EditText etContent;

    private ChatPresenter mPresenter;
    private String mId;
    /**
     * Each message is drawn with the platform's single-text row layout, showing only its content.
     */
    private final BaseQuickAdapter<ChatBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<ChatBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        @Override
        protected void convert(BaseViewHolder holder, ChatBean item) {
            holder.setText(android.R.id.text1, item.getContent());
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar's height, so the title sits below the bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // The extras are read here, not in getIntentData, which is left empty. mId must be set
        // before getList and send use it.
        mId = getIntent().getStringExtra("id");
        tvTitle.setText(getIntent().getStringExtra("name"));
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
        mPresenter = new ChatPresenter(mActivity, new ChatPresenter.IMerchantListView() {
            @Override
            public void getListSuccess(List<ChatBean> list) {
                mAdapter.setNewInstance(list);
                // The reply replaces the list instead of appending to it, so scrolling to the last
                // index brings the newest message into view.
                rvList.scrollToPosition(list.size() - 1);
            }

            @Override
            public void mError(int what, BaseResponseBean bean, Exception e, String innerCode) {
            }
        });
        mPresenter.getList(mId);
    }

    @OnClick({R.id.iv_return, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_send:
                String content = etContent.getText().toString().trim();
                // The text is trimmed first, so input made only of whitespace counts as empty and
                // is refused with a toast.
                if (StringUtils.isEmpty(content)) {
                    toast("请输入消息内容");
                    return;
                }
                // The box is cleared as soon as the request goes out. The new message appears only
                // when the reply's whole conversation replaces the list.
                etContent.setText("");
                mPresenter.send(mId, content);
                break;
        }
    }
}
