/*
 * Edits the title and body of a consult question for an order. The fields are pre-filled from the
 * first stored OrderQuestionsBean. Save checks that both are filled and sends them through
 * HomeOrderPayPresenter; on success the text and the new id go back to the caller.
 */
package com.ixvera.DandelionUser.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.ui.home.bean.OrderQuestionsBean;
import com.ixvera.DandelionUser.ui.home.presenter.HomeOrderPayPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.SpUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;

import java.util.ArrayList;

/**
 * 咨询问题: pre-filled from the last saved question; saved through the API, then handed back with
 * result 202.
 */
public class HomeConsultOrderConfirmConsultQuestionsActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Created in initViewsAndEvents; its save callback is what ends the screen.
     */
    private HomeOrderPayPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_questions;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("咨询问题");
        // Only the first stored entry is used; a missing or empty list leaves both fields blank.
        ArrayList<OrderQuestionsBean> list = SpUtil.getList("OrderQuestionsBean");
        if (list != null && list.size() > 0) {
            etTitle.setText(list.get(0).getTitle());
            etContent.setText(list.get(0).getContent());
        }
        mPresenter = new HomeOrderPayPresenter(mActivity, new HomeOrderPayPresenter.IMerchantListView() {
            @Override
            public void getSaveSuccess(String id) {
                Intent data = new Intent();
                data.putExtra("title", etTitle.getText().toString());
                data.putExtra("content", etContent.getText().toString());
                data.putExtra("questionsID", id);
                setResult(202, data);
                finish();
            }

            @Override
            public void mError(int code, BaseResponseBean info, Exception e, String json) {
            }
        });
    }

    @OnClick({R.id.iv_return, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_save:
                // Title and content are both required; if either is blank, a prompt is shown and
                // nothing is sent.
                if (StringUtils.isEmpty(etTitle.getText().toString())) {
                    toast("请输入咨询题目");
                    return;
                }
                if (StringUtils.isEmpty(etContent.getText().toString())) {
                    toast("请描述您的问题");
                    return;
                }
                mPresenter.getQuestionsSave(etTitle.getText().toString(), etContent.getText().toString());
                break;
        }
    }
}
