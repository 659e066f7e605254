/*
 * Builds a full-width popup where the user picks a day, at most one morning or afternoon time slot
 * (or the "no time" option) and a consult type, then hands the choice to a MyOnClick callback. The
 * constructor inflates the layout, binds views through ButterKnife and wires every listener. It
 * only does this when the day list is non-empty; otherwise it toasts and dismisses. Day clicks
 * swap the contents of the two slot adapters. Slot clicks, the "no time" button and the type
 * buttons all write the shared fields checkTimeBean and checkType, which tvSubmit reads and passes
 * to mClick.
 */
package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultTime2Adapter;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultTimeDetailsAdapter;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultTimeBean;
import com.example.framwork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A PopupWindow whose views are injected by ButterKnife, so the annotated fields are non-null only
 * after ButterKnife.bind in the constructor.
 */
public class HomeConsultOrderConfirmPopWindow extends PopupWindow {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_type_image1)
    ImageView ivTypeImage1;
    @BindView(R.id.tv_type_name1)
    TextView tvTypeName1;
    @BindView(R.id.ll_consult_type)
    LinearLayout llConsultType;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.iv_type_image2)
    ImageView ivTypeImage2;
    @BindView(R.id.tv_type_name2)
    TextView tvTypeName2;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.iv_type_image3)
    ImageView ivTypeImage3;
    @BindView(R.id.tv_type_name3)
    TextView tvTypeName3;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(R.id.rv_list_time)
    RecyclerView rvListTime;
    @BindView(R.id.tv_time_forenoon_type)
    TextView tvTimeForenoonType;
    @BindView(R.id.rv_list_forenoon)
    RecyclerView rvListForenoon;
    @BindView(R.id.tv_time_afternoon_type)
    TextView tvTimeAfternoonType;
    @BindView(R.id.rv_list_afternoon)
    RecyclerView rvListAfternoon;
    @BindView(R.id.tv_time_no)
    TextView tvTimeNo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Used for inflation, resources, adapter creation and toasts for the whole life of the popup.
     */
    private Activity mContext;
    /**
     * Must be set through setMyOnClick before tvSubmit is pressed with a type chosen, because the
     * submit handler calls it directly.
     */
    public MyOnClick mClick; // 定义接口对象
    /**
     * The constructor replaces this field with the caller's list. Index 0 is the day shown first,
     * and timeWeekPosition indexes into it.
     */
    private List<HomeConsultTimeBean> mTimeBeans = new ArrayList<>();
    private HomeConsultTimeDetailsAdapter mForenoonAdapter;
    private HomeConsultTimeDetailsAdapter mAfternoonAdapter;
    /**
     * Null means no slot is chosen, and it is passed to the callback as null in that case. When
     * set, it is the very item held by a slot adapter, with its strtime overwritten by the chosen
     * day's strtime.
     */
    private HomeConsultTimeBean.ForenoonTimeBean checkTimeBean;//选中的时间段
    private HomeConsultTime2Adapter mTimeAdapter;
    /**
     * Zero means no type is chosen, and submit then shows a toast instead of calling back.
     */
    private int checkType = 0;//咨询方式：1=语音 2=视频 3=面询
    private int orderType;
    /**
     * Index of the day whose slots are on screen. It starts at 0, matching the initial display of
     * mTimeBeans.get(0).
     */
    private int timeWeekPosition;

    public HomeConsultOrderConfirmPopWindow(Activity context, List<HomeConsultTimeBean> timeBean, int orderType, int type) {
        super(context);
        this.mContext = context;
        this.mTimeBeans = timeBean;
        this.orderType = orderType;
        this.checkType = type;

        // Inflating with a null root means the root's layout params from XML are not applied.
        // Width and height come from setWidth/setHeight below.
        View mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_consult_order_confirm, null);
        ButterKnife.bind(this, mMenuView);
        // Measuring with UNSPECIFIED gives the content its natural size, readable through
        // getMeasuredWidth/Height before the popup is shown.
        mMenuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(mMenuView);
        setClippingEnabled(true);
        setAnimationStyle(R.style.AppTheme);// 设置动画
        /**
         * 设置popWindow的大小(pop的视图)
         */
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive key events such as back. A non-null background is what
        // PopupWindow uses to handle touches outside its content.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));//设置背景透明
        // On ACTION_UP, dismisses when the point lies outside llyt_pop's bounds on either axis.
        // For example, with llyt_pop top 300 and bottom 900, a release at y=120 dismisses.
        // Returning false never consumes the event.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = v.findViewById(R.id.llyt_pop).getTop();
                int left = v.findViewById(R.id.llyt_pop).getLeft();
                int right = v.findViewById(R.id.llyt_pop).getRight();
                int bottom = v.findViewById(R.id.llyt_pop).getBottom();

                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height || y > bottom) {
                        dismiss();
                    }
                    if (x < left || x > right) {
                        dismiss();
                    }
                }
                return false;
            }
        });
        ivClose.setOnClickListener(view -> dismiss());

        // An orderType of 5 hides the type row. checkType from the constructor is still what
        // submit checks and sends.
        if (orderType == 5) {
            llConsultType.setVisibility(View.GONE);
        }

        // With a null or empty list, nothing below runs: no adapters, no listeners, not even the
        // submit handler.
        if (mTimeBeans != null && mTimeBeans.size() > 0) {
            // Seven fixed columns, and vertical scrolling is turned off so the grid never scrolls
            // inside the popup's own layout.
            rvListTime.setLayoutManager(new GridLayoutManager(mContext, 7) {
                //禁止滑动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mTimeAdapter = new HomeConsultTime2Adapter(mContext);
            rvListTime.setAdapter(mTimeAdapter);
            mTimeAdapter.setNewInstance(mTimeBeans);
            // A day click clears every slot and day check, marks only the tapped day, and shows
            // that day's status labels. It then loads that day's slot lists. The positions of
            // mTimeBeans and mTimeAdapter's data are used interchangeably.
            mTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
                timeWeekPosition = position;
                // A slot chosen on another day is dropped when the day changes, check mark included.
                checkTimeBean = null;
                // Flags are cleared on the lists still shown, before setNewInstance replaces them.
                // Otherwise a previously checked slot would still show as checked when the user
                // returns to that day.
                for (int i = 0; i < mForenoonAdapter.getData().size(); i++) {
                    mForenoonAdapter.getData().get(i).setCheck(false);
                }
                for (int i = 0; i < mAfternoonAdapter.getData().size(); i++) {
                    mAfternoonAdapter.getData().get(i).setCheck(false);
                }
                for (int i = 0; i < mTimeAdapter.getData().size(); i++) {
                    mTimeAdapter.getData().get(i).setCheck(false);
                }
                mTimeAdapter.getData().get(position).setCheck(true);
                mTimeAdapter.notifyDataSetChanged();

                // Status 3 shows the gray "休息" label and status 2 the orange "约满" label. Any other
                // value hides it. The slot list is loaded whatever the status.
                if (mTimeBeans.get(position).getForenoon_status() == 3) {
                    tvTimeForenoonType.setText("休息");
                    tvTimeForenoonType.setVisibility(View.VISIBLE);
                    tvTimeForenoonType.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius4);
                    tvTimeForenoonType.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                } else if (mTimeBeans.get(position).getForenoon_status() == 2) {
                    tvTimeForenoonType.setText("约满");
                    tvTimeForenoonType.setVisibility(View.VISIBLE);
                    tvTimeForenoonType.setBackgroundResource(R.drawable.stroke_solid_fff8f0_orange_f3860f_4radius);
                    tvTimeForenoonType.setTextColor(mContext.getResources().getColor(R.color.color_orange_F38003));
                } else {
                    tvTimeForenoonType.setVisibility(View.GONE);
                }
                mForenoonAdapter.setNewInstance(mTimeBeans.get(position).getForenoon_time());

                if (mTimeBeans.get(position).getAfternoon_status() == 3) {
                    tvTimeAfternoonType.setText("休息");
                    tvTimeAfternoonType.setVisibility(View.VISIBLE);
                    tvTimeAfternoonType.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius4);
                    tvTimeAfternoonType.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                }else if (mTimeBeans.get(position).getAfternoon_status() == 2) {
                    tvTimeAfternoonType.setText("约满");
                    tvTimeAfternoonType.setVisibility(View.VISIBLE);
                    tvTimeAfternoonType.setBackgroundResource(R.drawable.stroke_solid_fff8f0_orange_f3860f_4radius);
                    tvTimeAfternoonType.setTextColor(mContext.getResources().getColor(R.color.color_orange_F38003));
                }else {
                    tvTimeAfternoonType.setVisibility(View.GONE);
                }
                mAfternoonAdapter.setNewInstance(mTimeBeans.get(position).getAfternoon_time());
            });

            rvListForenoon.setLayoutManager(new LinearLayoutManager(mContext));
            mForenoonAdapter = new HomeConsultTimeDetailsAdapter(mContext);
            rvListForenoon.setAdapter(mForenoonAdapter);
            // Tapping a checked slot unchecks it and clears the selection. Otherwise every slot in
            // both lists is unchecked first, so at most one slot across morning and afternoon is
            // ever checked.
            mForenoonAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mForenoonAdapter.getData().get(position).isCheck()) {
                    mForenoonAdapter.getData().get(position).setCheck(false);
                    checkTimeBean = null;
                } else {
                    for (int i = 0; i < mAfternoonAdapter.getData().size(); i++) {
                        mAfternoonAdapter.getData().get(i).setCheck(false);
                    }
                    for (int i = 0; i < mForenoonAdapter.getData().size(); i++) {
                        mForenoonAdapter.getData().get(i).setCheck(false);
                    }
                    mForenoonAdapter.getData().get(position).setCheck(true);
                    checkTimeBean = mForenoonAdapter.getData().get(position);
                    // Copies the current day's strtime into the slot, so the callback learns the
                    // date too. With timeWeekPosition 2, it takes mTimeBeans.get(2).getStrtime().
                    checkTimeBean.setStrtime(mTimeBeans.get(timeWeekPosition).getStrtime());
                    // Picking a slot returns the "no time" button to its unselected gray look.
                    tvTimeNo.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius4);
                    tvTimeNo.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                }
                // Both lists are refreshed because the other list's check flags may have just been
                // cleared.
                mForenoonAdapter.notifyDataSetChanged();
                mAfternoonAdapter.notifyDataSetChanged();
            });

            rvListAfternoon.setLayoutManager(new LinearLayoutManager(mContext));
            mAfternoonAdapter = new HomeConsultTimeDetailsAdapter(mContext);
            rvListAfternoon.setAdapter(mAfternoonAdapter);
            // Same toggle and single-selection rule as the morning list, with the roles of the two
            // adapters swapped.
            mAfternoonAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mAfternoonAdapter.getData().get(position).isCheck()) {
                    mAfternoonAdapter.getData().get(position).setCheck(false);
                    checkTimeBean = null;
                } else {
                    for (int i = 0; i < mForenoonAdapter.getData().size(); i++) {
                        mForenoonAdapter.getData().get(i).setCheck(false);
                    }
                    for (int i = 0; i < mAfternoonAdapter.getData().size(); i++) {
                        mAfternoonAdapter.getData().get(i).setCheck(false);
                    }
                    mAfternoonAdapter.getData().get(position).setCheck(true);
                    checkTimeBean = mAfternoonAdapter.getData().get(position);
                    checkTimeBean.setStrtime(mTimeBeans.get(timeWeekPosition).getStrtime());
                    tvTimeNo.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius4);
                    tvTimeNo.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                }
                mForenoonAdapter.notifyDataSetChanged();
                mAfternoonAdapter.notifyDataSetChanged();
            });
            // Initial display of day 0, using the same status rules as a day click. No day item is
            // marked checked by this code at start.
            if (mTimeBeans.get(0).getForenoon_status() == 3) {
                tvTimeForenoonType.setText("休息");
                tvTimeForenoonType.setVisibility(View.VISIBLE);
                tvTimeForenoonType.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius4);
                tvTimeForenoonType.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else if (mTimeBeans.get(0).getForenoon_status() == 2) {
                tvTimeForenoonType.setText("约满");
                tvTimeForenoonType.setVisibility(View.VISIBLE);
                tvTimeForenoonType.setBackgroundResource(R.drawable.stroke_solid_fff8f0_orange_f3860f_4radius);
                tvTimeForenoonType.setTextColor(mContext.getResources().getColor(R.color.color_orange_F38003));
            } else {
                tvTimeForenoonType.setVisibility(View.GONE);
            }
            mForenoonAdapter.setNewInstance(mTimeBeans.get(0).getForenoon_time());

            if (mTimeBeans.get(0).getAfternoon_status() == 3) {
                tvTimeAfternoonType.setText("休息");
                tvTimeAfternoonType.setVisibility(View.VISIBLE);
                tvTimeAfternoonType.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius4);
                tvTimeAfternoonType.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }else if (mTimeBeans.get(0).getAfternoon_status() == 2) {
                tvTimeAfternoonType.setText("约满");
                tvTimeAfternoonType.setVisibility(View.VISIBLE);
                tvTimeAfternoonType.setBackgroundResource(R.drawable.stroke_solid_fff8f0_orange_f3860f_4radius);
                tvTimeAfternoonType.setTextColor(mContext.getResources().getColor(R.color.color_orange_F38003));
            }else {
                tvTimeAfternoonType.setVisibility(View.GONE);
            }
            mAfternoonAdapter.setNewInstance(mTimeBeans.get(0).getAfternoon_time());

            // Highlights the type passed to the constructor. A value outside 1 to 3, such as 0,
            // leaves the layout's default look.
            initView(checkType);

            // Each type button restyles the row, then records its type for submit.
            llType1.setOnClickListener(v -> {
                initView(1);
                checkType = 1;
            });

            llType2.setOnClickListener(v -> {
                initView(2);
                checkType = 2;
            });

            llType3.setOnClickListener(v -> {
                initView(3);
                checkType = 3;
            });

            // Chooses "no time": all slot checks and checkTimeBean are cleared, and the button
            // turns blue with white text. It stays that way until a slot is picked.
            tvTimeNo.setOnClickListener(view -> {
                for (int i = 0; i < mForenoonAdapter.getData().size(); i++) {
                    mForenoonAdapter.getData().get(i).setCheck(false);
                }
                for (int i = 0; i < mAfternoonAdapter.getData().size(); i++) {
                    mAfternoonAdapter.getData().get(i).setCheck(false);
                }
                checkTimeBean = null;
                mForenoonAdapter.notifyDataSetChanged();
                mAfternoonAdapter.notifyDataSetChanged();

                tvTimeNo.setBackgroundResource(R.drawable.shape_blue_45b0ff_4radius);
                tvTimeNo.setTextColor(mContext.getResources().getColor(R.color.white));

            });

            // Only the type is required. checkTimeBean is null when no slot or the "no time"
            // option is chosen.
            tvSubmit.setOnClickListener(v -> {
                if (checkType == 0) {
                    ToastUtil.show(mContext, "请选择咨询方式");
                } else {
                    mClick.ivConfirm(checkTimeBean, checkType);
                }
            });


        } else {
            // Dismissing here happens before the popup has been shown by the caller.
            ToastUtil.show(mContext, "获取时间信息失败");
            dismiss();
        }

    }

    /**
     * Gives the chosen type button a filled blue background, a white icon and white text, and the
     * other two gray. Any type other than 1, 2 or 3 changes nothing.
     */
    private void initView (int type) {
        if (type == 1) {
            llType1.setBackgroundResource(R.drawable.shape_blue_45b0ff_8radius);
            llType2.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius8);
            llType3.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius8);
            ivTypeImage1.setImageResource(R.mipmap.icon_voice_white);
            ivTypeImage2.setImageResource(R.mipmap.icon_video_gray);
            ivTypeImage3.setImageResource(R.mipmap.icon_face_gray);
            tvTypeName1.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTypeName2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvTypeName3.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }else if (type == 2) {
            llType2.setBackgroundResource(R.drawable.shape_blue_45b0ff_8radius);
            llType1.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius8);
            llType3.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius8);
            ivTypeImage1.setImageResource(R.mipmap.icon_voice_gray);
            ivTypeImage2.setImageResource(R.mipmap.icon_video_white);
            ivTypeImage3.setImageResource(R.mipmap.icon_face_gray);
            tvTypeName1.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvTypeName2.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTypeName3.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }else if (type == 3) {
            llType3.setBackgroundResource(R.drawable.shape_blue_45b0ff_8radius);
            llType1.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius8);
            llType2.setBackgroundResource(R.drawable.stroke_gray_eeeeee_radius8);
            ivTypeImage1.setImageResource(R.mipmap.icon_voice_gray);
            ivTypeImage2.setImageResource(R.mipmap.icon_video_gray);
            ivTypeImage3.setImageResource(R.mipmap.icon_face_white);
            tvTypeName1.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvTypeName2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvTypeName3.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * 显示 popWindow
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }


    /**
     * 关闭
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Replaces any earlier listener. It is needed before submit can report a choice.
     */
    public void setMyOnClick(MyOnClick click) {
        this.mClick = click;
    }

    /**
     * 自定义接口 ，处理点击事件
     */
    public interface MyOnClick {
        /**
         * Receives the chosen slot, possibly null, and a checkType of 1, 2 or 3 as set by the type
         * buttons or the constructor.
         */
        void ivConfirm(HomeConsultTimeBean.ForenoonTimeBean timeBean, int checkType);
    }
}
