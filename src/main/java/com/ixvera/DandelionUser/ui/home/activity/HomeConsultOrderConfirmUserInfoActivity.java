/*
 * Collects the consulting person's details and an emergency contact for an order. The form is
 * pre-filled from the first stored OrderUserInfoBean. Save requires a name and a phone and posts
 * every field through HomeOrderPayPresenter. Once the save succeeds, all fields plus the saved
 * record id are returned to the caller.
 */
package com.ixvera.DandelionUser.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.ui.home.bean.OrderUserInfoBean;
import com.ixvera.DandelionUser.ui.home.presenter.HomeOrderPayPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.SpUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;

import java.util.ArrayList;

/**
 * 咨询者信息: pre-filled from the last saved entry; saved through the API, then handed back with
 * result 102.
 */
public class HomeConsultOrderConfirmUserInfoActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_age)
    EditText etUserAge;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_code)
    EditText etUserCode;
    @BindView(R.id.et_emergency_name)
    EditText etEmergencyName;
    @BindView(R.id.et_emergency_phone)
    EditText etEmergencyPhone;
    @BindView(R.id.et_emergency_relation)
    EditText etEmergencyRelation;
    /**
     * Created in initViewsAndEvents; only its save callback is acted on.
     */
    private HomeOrderPayPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_user_info;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("咨询者信息");
        // Only the first stored entry is read; a null or empty list leaves the form at its layout
        // defaults.
        ArrayList<OrderUserInfoBean> list = SpUtil.getList("OrderUserInfoBean");
        if (list != null && list.size() > 0) {
            OrderUserInfoBean bean = list.get(0);
            etUserName.setText(bean.getUserName());
            etUserAge.setText(bean.getUserAge());
            // Only the woman button is set from the stored sex: "2" checks it, and anything else
            // unchecks it and leaves the man button as the layout has it.
            rbWoman.setChecked("2".equals(bean.getUserSex()));
            etUserPhone.setText(bean.getUserPhone());
            etUserCode.setText(bean.getUserCode());
            etEmergencyName.setText(bean.getEmergencyName());
            etEmergencyPhone.setText(bean.getEmergencyPhone());
            etEmergencyRelation.setText(bean.getEmergencyRelation());
        }
        mPresenter = new HomeOrderPayPresenter(mActivity, new HomeOrderPayPresenter.IMerchantListView() {
            @Override
            public void getSaveSuccess(String id) {
                // The returned values are read from the fields at callback time, alongside the
                // saved record's id as userDataId.
                Intent data = new Intent();
                data.putExtra("userName", etUserName.getText().toString());
                data.putExtra("userAge", etUserAge.getText().toString());
                // Sex is coded "1" when the man button is checked and "2" otherwise, including
                // when neither is checked.
                data.putExtra("userSex", rbMan.isChecked() ? "1" : "2");
                data.putExtra("userPhone", etUserPhone.getText().toString());
                data.putExtra("userCode", etUserCode.getText().toString());
                data.putExtra("emergencyName", etEmergencyName.getText().toString());
                data.putExtra("emergencyPhone", etEmergencyPhone.getText().toString());
                data.putExtra("emergencyRelation", etEmergencyRelation.getText().toString());
                data.putExtra("userDataId", id);
                // The caller tells this result apart by code 102.
                setResult(102, data);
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
                // Only name and phone are required; age, the user code and the emergency fields
                // may be left blank.
                if (StringUtils.isEmpty(etUserName.getText().toString())) {
                    toast("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(etUserPhone.getText().toString())) {
                    toast("请输入手机号");
                    return;
                }
                // Argument order is name, age, sex code, phone, user code, then emergency name,
                // phone and relation.
                mPresenter.getUserInfoSave(etUserName.getText().toString(), etUserAge.getText().toString(), rbMan.isChecked() ? "1" : "2",
                        etUserPhone.getText().toString(), etUserCode.getText().toString(), etEmergencyName.getText().toString(),
                        etEmergencyPhone.getText().toString(), etEmergencyRelation.getText().toString());
                break;
        }
    }
}
