package com.ixvera.DandelionUser.ui.course.presenter;

import android.app.Activity;

import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;
import com.ixvera.DandelionUser.ui.sns.bean.SnsListBean;
import com.example.framwork.base.BasePresenter;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class CoursePresenter extends BasePresenter {
    private final IMerchantListView mView;

    public CoursePresenter(Activity activity, IMerchantListView view) {
        super(activity, view);
        mView = view;
    }

    /**
     * 课程分类
     */
    public void getCourseClass() {
        post("course/class", bean -> mView.getSnsClassSuccess(JSONUtils.jsonString2Beans(bean.getData(), SnsClassBean.class)));
    }

    public void getCourseList(int page, String categoryId) {
        post("course/list", bean -> mView.getCourseListSuccess(JSONUtils.jsonString2Beans(bean.getData(), SnsListBean.DataBean.class)),
                "page", page, "category_id", categoryId);
    }

    /**
     * 购买课程后从第一页重新加载所选分类
     */
    public void getMineCourseList(int page, String categoryId) {
        getCourseList(page, categoryId);
    }

    /**
     * 咨询师的课程数量 {"sell_course": n}
     */
    public void getConsultCourseTotal(String counselorUserId) {
        post("course/consultTotal", bean -> mView.getConsultCourseTotalSuccess(bean.getData()), "counselor_user_id", counselorUserId);
    }

    public void getConsultCourseList(int page, String categoryId, String counselorUserId) {
        post("course/consultList", bean -> mView.getCourseListSuccess(JSONUtils.jsonString2Beans(bean.getData(), SnsListBean.DataBean.class)),
                "page", page, "category_id", categoryId, "counselor_user_id", counselorUserId);
    }

    public interface IMerchantListView extends CallServer.IErrorView {
        void getCourseListSuccess(List<SnsListBean.DataBean> list);

        void getSnsClassSuccess(List<SnsClassBean> list);

        default void getConsultCourseTotalSuccess(String json) {
        }
    }
}
