/*
 * Connects each annotated view field of the popup to the view with the matching id inside the
 * inflated content. The constructor looks up every view and assigns it. unbind nulls all the
 * fields again and can run only once, since a second call throws.
 */
package com.ixvera.DandelionUser.ui.home.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.DandelionUser.R;

public class HomeConsultOrderConfirmPopWindow_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks this binding as cleared.
     */
    private HomeConsultOrderConfirmPopWindow target;

    /**
     * findRequiredViewAsType throws if an id is absent from source or its view is not of the given
     * class. Its message names the field in quotes, so a layout edit that drops or retypes a view
     * fails at construction.
     */
    public HomeConsultOrderConfirmPopWindow_ViewBinding(HomeConsultOrderConfirmPopWindow target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivTypeImage1 = Utils.findRequiredViewAsType(source, R.id.iv_type_image1, "field 'ivTypeImage1'", ImageView.class);
        target.tvTypeName1 = Utils.findRequiredViewAsType(source, R.id.tv_type_name1, "field 'tvTypeName1'", TextView.class);
        target.llConsultType = Utils.findRequiredViewAsType(source, R.id.ll_consult_type, "field 'llConsultType'", LinearLayout.class);
        target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
        target.ivTypeImage2 = Utils.findRequiredViewAsType(source, R.id.iv_type_image2, "field 'ivTypeImage2'", ImageView.class);
        target.tvTypeName2 = Utils.findRequiredViewAsType(source, R.id.tv_type_name2, "field 'tvTypeName2'", TextView.class);
        target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
        target.ivTypeImage3 = Utils.findRequiredViewAsType(source, R.id.iv_type_image3, "field 'ivTypeImage3'", ImageView.class);
        target.tvTypeName3 = Utils.findRequiredViewAsType(source, R.id.tv_type_name3, "field 'tvTypeName3'", TextView.class);
        target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
        target.rvListTime = Utils.findRequiredViewAsType(source, R.id.rv_list_time, "field 'rvListTime'", RecyclerView.class);
        target.tvTimeForenoonType = Utils.findRequiredViewAsType(source, R.id.tv_time_forenoon_type, "field 'tvTimeForenoonType'", TextView.class);
        target.rvListForenoon = Utils.findRequiredViewAsType(source, R.id.rv_list_forenoon, "field 'rvListForenoon'", RecyclerView.class);
        target.tvTimeAfternoonType = Utils.findRequiredViewAsType(source, R.id.tv_time_afternoon_type, "field 'tvTimeAfternoonType'", TextView.class);
        target.rvListAfternoon = Utils.findRequiredViewAsType(source, R.id.rv_list_afternoon, "field 'rvListAfternoon'", RecyclerView.class);
        target.tvTimeNo = Utils.findRequiredViewAsType(source, R.id.tv_time_no, "field 'tvTimeNo'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeConsultOrderConfirmPopWindow target = this.target;
        // Guards against a second unbind, which would otherwise find no target to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so a failure below still leaves this binding
        // marked cleared.
        this.target = null;

        // Nulling the fields releases the popup's hold on its views. Any later use of them by the
        // popup would then fail with a NullPointerException.
        target.ivClose = null;
        target.ivTypeImage1 = null;
        target.tvTypeName1 = null;
        target.llConsultType = null;
        target.llType1 = null;
        target.ivTypeImage2 = null;
        target.tvTypeName2 = null;
        target.llType2 = null;
        target.ivTypeImage3 = null;
        target.tvTypeName3 = null;
        target.llType3 = null;
        target.rvListTime = null;
        target.tvTimeForenoonType = null;
        target.rvListForenoon = null;
        target.tvTimeAfternoonType = null;
        target.rvListAfternoon = null;
        target.tvTimeNo = null;
        target.tvSubmit = null;
    }
}
