/*
 * Connects a HomeFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id inside source, casts it to the declared widget
 * type and stores it in a field of the fragment. For clickable views it also keeps the uncast view
 * in a private field of this object and attaches a debounced listener that forwards the click to
 * the fragment's single onClick(View). unbind() reverses this: it clears the fragment's view
 * fields, then removes each listener and drops the kept views, and it can succeed only once per
 * instance.
 */
package com.ixvera.DandelionUser.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.DandelionUser.R;
import com.example.framwork.banner.SimpleImageBanner;
import com.example.framwork.widget.tablayout.CommonTabLayout2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 首页
 */

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled in unbind(), so a null value
   * marks a binding that has already been cleared and makes a second unbind() throw.
   */
  private HomeFragment target;

  /**
   * Each ...ClickTarget field keeps the view a click listener was attached to, so unbind() can
   * detach it even after the fragment's own field for that view has been nulled. These fields are
   * written in the constructor and read only in unbind().
   */
  private View ivScanClickTarget;

  private View ivCourseClickTarget;

  private View ivAdvert1ClickTarget;

  private View ivAdvert2ClickTarget;

  private View tvCareerPlanMoreClickTarget;

  private View tvArticleMoreClickTarget;

  private View llArticle1ClickTarget;

  private View llArticle2ClickTarget;

  private View tvDailyStyleRefreshClickTarget;

  private View ivDailyStyle1ClickTarget;

  private View tvDailyStyle1ClickTarget;

  private View llDailyStyle1ClickTarget;

  private View ivDailyStyle2ClickTarget;

  private View tvDailyStyle2ClickTarget;

  private View llDailyStyle2ClickTarget;

  private View tvForumMoreClickTarget;

  private View tvForum1ClickTarget;

  private View ivForum1ClickTarget;

  private View llForum1ClickTarget;

  private View tvForum2ClickTarget;

  private View ivForum2ClickTarget;

  private View llForum2ClickTarget;

  private View tvForum3ClickTarget;

  private View ivForum3ClickTarget;

  private View llForum3ClickTarget;

  private View tabHomeClickTarget;

  /**
   * Unlike the other click targets, ll_search has no matching field on the fragment, so this
   * reference is the only one held to it and the only way unbind() can reach its listener.
   */
  private View llSearchClickTarget;

  /**
   * target is final because every anonymous listener below captures it, and source is the root
   * view that all ids are looked up in. A missing id or a mismatched type makes the constructor
   * throw an IllegalStateException whose message includes the quoted field or method description.
   * Fragment fields assigned before that point stay set.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable entry, so one looked-up object can be cast into
    // the fragment field, saved as a click target and given a listener.
    View view;
    // viewTop is kept as a plain View, so this lookup does no type check.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // Lookup and cast are split for clickable views: the uncast view receives the listener and is
    // what unbind() later clears, while the cast result goes to the fragment. Example: if iv_scan
    // were inflated as a TextView, castView would throw before any listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanClickTarget = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicking after the previous one, and that enabled state is shared by all debounced
    // listeners. So a fast double tap, even across two different home items, reaches onClick only
    // once, through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes only the clicked view, so the fragment's onClick has to tell the
        // sources apart from v. A newly added clickable view must also be handled there, or its
        // clicks do nothing useful.
        target.onClick(v);
      }
    });
    // Views bound with findRequiredViewAsType get no click handling, so lookup and type check
    // happen in one call and the binding keeps no reference of its own.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // banner is cast to the framework's SimpleImageBanner, so the element with this id in the
    // layout must be that class or a subclass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
    view = Utils.findRequiredView(source, R.id.iv_course, "field 'ivCourse' and method 'onClick'");
    target.ivCourse = Utils.castView(view, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    ivCourseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advert1, "field 'ivAdvert1' and method 'onClick'");
    target.ivAdvert1 = Utils.castView(view, R.id.iv_advert1, "field 'ivAdvert1'", ImageView.class);
    ivAdvert1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advert2, "field 'ivAdvert2' and method 'onClick'");
    target.ivAdvert2 = Utils.castView(view, R.id.iv_advert2, "field 'ivAdvert2'", ImageView.class);
    ivAdvert2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_career_plan_more, "field 'tvCareerPlanMore' and method 'onClick'");
    target.tvCareerPlanMore = Utils.castView(view, R.id.tv_career_plan_more, "field 'tvCareerPlanMore'", TextView.class);
    tvCareerPlanMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article_more, "field 'tvArticleMore' and method 'onClick'");
    target.tvArticleMore = Utils.castView(view, R.id.tv_article_more, "field 'tvArticleMore'", TextView.class);
    tvArticleMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The first article's image and title get no listeners. Clicks for that entry are registered
    // only on ll_article1 below.
    target.ivArticle1 = Utils.findRequiredViewAsType(source, R.id.iv_article1, "field 'ivArticle1'", ImageView.class);
    target.tvArticle1 = Utils.findRequiredViewAsType(source, R.id.tv_article1, "field 'tvArticle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_article1, "field 'llArticle1' and method 'onClick'");
    target.llArticle1 = Utils.castView(view, R.id.ll_article1, "field 'llArticle1'", LinearLayout.class);
    llArticle1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivArticle2 = Utils.findRequiredViewAsType(source, R.id.iv_article2, "field 'ivArticle2'", ImageView.class);
    target.tvArticle2 = Utils.findRequiredViewAsType(source, R.id.tv_article2, "field 'tvArticle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_article2, "field 'llArticle2' and method 'onClick'");
    target.llArticle2 = Utils.castView(view, R.id.ll_article2, "field 'llArticle2'", LinearLayout.class);
    llArticle2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daily_style_refresh, "field 'tvDailyStyleRefresh' and method 'onClick'");
    target.tvDailyStyleRefresh = Utils.castView(view, R.id.tv_daily_style_refresh, "field 'tvDailyStyleRefresh'", TextView.class);
    tvDailyStyleRefreshClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // For each daily style entry, the image, the text and the row all get listeners. A tap on any
    // of them calls onClick, with v set to whichever view received the touch.
    view = Utils.findRequiredView(source, R.id.iv_daily_style1, "field 'ivDailyStyle1' and method 'onClick'");
    target.ivDailyStyle1 = Utils.castView(view, R.id.iv_daily_style1, "field 'ivDailyStyle1'", ImageView.class);
    ivDailyStyle1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daily_style1, "field 'tvDailyStyle1' and method 'onClick'");
    target.tvDailyStyle1 = Utils.castView(view, R.id.tv_daily_style1, "field 'tvDailyStyle1'", TextView.class);
    tvDailyStyle1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daily_style1, "field 'llDailyStyle1' and method 'onClick'");
    target.llDailyStyle1 = Utils.castView(view, R.id.ll_daily_style1, "field 'llDailyStyle1'", LinearLayout.class);
    llDailyStyle1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daily_style2, "field 'ivDailyStyle2' and method 'onClick'");
    target.ivDailyStyle2 = Utils.castView(view, R.id.iv_daily_style2, "field 'ivDailyStyle2'", ImageView.class);
    ivDailyStyle2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daily_style2, "field 'tvDailyStyle2' and method 'onClick'");
    target.tvDailyStyle2 = Utils.castView(view, R.id.tv_daily_style2, "field 'tvDailyStyle2'", TextView.class);
    tvDailyStyle2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daily_style2, "field 'llDailyStyle2' and method 'onClick'");
    target.llDailyStyle2 = Utils.castView(view, R.id.ll_daily_style2, "field 'llDailyStyle2'", LinearLayout.class);
    llDailyStyle2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llDailyStyle is bound without a listener, unlike the ll_daily_style1 and ll_daily_style2
    // rows.
    target.llDailyStyle = Utils.findRequiredViewAsType(source, R.id.ll_daily_style, "field 'llDailyStyle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forum_more, "field 'tvForumMore' and method 'onClick'");
    target.tvForumMore = Utils.castView(view, R.id.tv_forum_more, "field 'tvForumMore'", TextView.class);
    tvForumMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of the three forum entries binds its text, image and row as separate click sources. The
    // same pattern repeats for 1, 2 and 3, so adding a fourth entry needs all three bindings and
    // matching cleanup in unbind().
    view = Utils.findRequiredView(source, R.id.tv_forum1, "field 'tvForum1' and method 'onClick'");
    target.tvForum1 = Utils.castView(view, R.id.tv_forum1, "field 'tvForum1'", TextView.class);
    tvForum1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forum1, "field 'ivForum1' and method 'onClick'");
    target.ivForum1 = Utils.castView(view, R.id.iv_forum1, "field 'ivForum1'", ImageView.class);
    ivForum1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forum1, "field 'llForum1' and method 'onClick'");
    // The forum rows are cast to RelativeLayout, while the article and daily style rows are cast
    // to LinearLayout. Changing the container type of ll_forum1 to ll_forum3 in the layout
    // therefore requires changing these casts too, or castView throws.
    target.llForum1 = Utils.castView(view, R.id.ll_forum1, "field 'llForum1'", RelativeLayout.class);
    llForum1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forum2, "field 'tvForum2' and method 'onClick'");
    target.tvForum2 = Utils.castView(view, R.id.tv_forum2, "field 'tvForum2'", TextView.class);
    tvForum2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forum2, "field 'ivForum2' and method 'onClick'");
    target.ivForum2 = Utils.castView(view, R.id.iv_forum2, "field 'ivForum2'", ImageView.class);
    ivForum2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forum2, "field 'llForum2' and method 'onClick'");
    target.llForum2 = Utils.castView(view, R.id.ll_forum2, "field 'llForum2'", RelativeLayout.class);
    llForum2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forum3, "field 'tvForum3' and method 'onClick'");
    target.tvForum3 = Utils.castView(view, R.id.tv_forum3, "field 'tvForum3'", TextView.class);
    tvForum3ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forum3, "field 'ivForum3' and method 'onClick'");
    target.ivForum3 = Utils.castView(view, R.id.iv_forum3, "field 'ivForum3'", ImageView.class);
    ivForum3ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forum3, "field 'llForum3' and method 'onClick'");
    target.llForum3 = Utils.castView(view, R.id.ll_forum3, "field 'llForum3'", RelativeLayout.class);
    llForum3ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llForum = Utils.findRequiredViewAsType(source, R.id.ll_forum, "field 'llForum'", LinearLayout.class);
    // tabHome gets the same plain View click listener as the buttons, so a click on the tab layout
    // as a whole reaches onClick with tabHome as the view.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onClick'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", CommonTabLayout2.class);
    tabHomeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHomeTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_title, "field 'llHomeTitle'", LinearLayout.class);
    // The two forum divider lines are kept as plain Views, with no cast.
    target.forumLineView1 = Utils.findRequiredView(source, R.id.forum_line_view1, "field 'forumLineView1'");
    target.forumLineView2 = Utils.findRequiredView(source, R.id.forum_line_view2, "field 'forumLineView2'");
    // This binding only stores the three RecyclerViews. Adapters and layout managers are left to
    // the fragment.
    target.rvListPlan = Utils.findRequiredViewAsType(source, R.id.rv_list_plan, "field 'rvListPlan'", RecyclerView.class);
    target.rvListVajra = Utils.findRequiredViewAsType(source, R.id.rv_list_vajra, "field 'rvListVajra'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // A layout that lacks refresh_layout, or uses another class there, fails at this lookup.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names only the method because no fragment field exists for this view. A
    // missing ll_search therefore produces an error about the onClick binding, and no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call this at most once, after the fragment no longer uses its views. A second call throws
   * because target has already been cleared.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the fragment's fields stay
    // reachable for the clearing below.
    HomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling before clearing means a repeated call is rejected at the check above instead of
    // touching the fragment again.
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be collected even if the
    // fragment object lives on. Fragment code that reads these fields after unbind() gets null.
    target.viewTop = null;
    target.ivScan = null;
    target.tvSearch = null;
    target.ivSearch = null;
    target.banner = null;
    target.ivCourse = null;
    target.ivAdvert1 = null;
    target.ivAdvert2 = null;
    target.tvCareerPlanMore = null;
    target.tvArticleMore = null;
    target.ivArticle1 = null;
    target.tvArticle1 = null;
    target.llArticle1 = null;
    target.ivArticle2 = null;
    target.tvArticle2 = null;
    target.llArticle2 = null;
    target.tvDailyStyleRefresh = null;
    target.ivDailyStyle1 = null;
    target.tvDailyStyle1 = null;
    target.llDailyStyle1 = null;
    target.ivDailyStyle2 = null;
    target.tvDailyStyle2 = null;
    target.llDailyStyle2 = null;
    target.llDailyStyle = null;
    target.tvForumMore = null;
    target.tvForum1 = null;
    target.ivForum1 = null;
    target.llForum1 = null;
    target.tvForum2 = null;
    target.ivForum2 = null;
    target.llForum2 = null;
    target.tvForum3 = null;
    target.ivForum3 = null;
    target.llForum3 = null;
    target.llForum = null;
    target.tabHome = null;
    target.llHomeTitle = null;
    target.forumLineView1 = null;
    target.forumLineView2 = null;
    target.rvListPlan = null;
    target.rvListVajra = null;
    target.rvList = null;
    target.emptyView = null;
    target.refreshLayout = null;

    // Each listener is an anonymous class holding the fragment, so it is detached from its view
    // before the reference is dropped. Otherwise any view still alive would keep the fragment
    // reachable. These calls rely on every click target having been set, which holds because the
    // constructor assigns each one before returning.
    ivScanClickTarget.setOnClickListener(null);
    ivScanClickTarget = null;
    ivCourseClickTarget.setOnClickListener(null);
    ivCourseClickTarget = null;
    ivAdvert1ClickTarget.setOnClickListener(null);
    ivAdvert1ClickTarget = null;
    ivAdvert2ClickTarget.setOnClickListener(null);
    ivAdvert2ClickTarget = null;
    tvCareerPlanMoreClickTarget.setOnClickListener(null);
    tvCareerPlanMoreClickTarget = null;
    tvArticleMoreClickTarget.setOnClickListener(null);
    tvArticleMoreClickTarget = null;
    llArticle1ClickTarget.setOnClickListener(null);
    llArticle1ClickTarget = null;
    llArticle2ClickTarget.setOnClickListener(null);
    llArticle2ClickTarget = null;
    tvDailyStyleRefreshClickTarget.setOnClickListener(null);
    tvDailyStyleRefreshClickTarget = null;
    ivDailyStyle1ClickTarget.setOnClickListener(null);
    ivDailyStyle1ClickTarget = null;
    tvDailyStyle1ClickTarget.setOnClickListener(null);
    tvDailyStyle1ClickTarget = null;
    llDailyStyle1ClickTarget.setOnClickListener(null);
    llDailyStyle1ClickTarget = null;
    ivDailyStyle2ClickTarget.setOnClickListener(null);
    ivDailyStyle2ClickTarget = null;
    tvDailyStyle2ClickTarget.setOnClickListener(null);
    tvDailyStyle2ClickTarget = null;
    llDailyStyle2ClickTarget.setOnClickListener(null);
    llDailyStyle2ClickTarget = null;
    tvForumMoreClickTarget.setOnClickListener(null);
    tvForumMoreClickTarget = null;
    tvForum1ClickTarget.setOnClickListener(null);
    tvForum1ClickTarget = null;
    ivForum1ClickTarget.setOnClickListener(null);
    ivForum1ClickTarget = null;
    llForum1ClickTarget.setOnClickListener(null);
    llForum1ClickTarget = null;
    tvForum2ClickTarget.setOnClickListener(null);
    tvForum2ClickTarget = null;
    ivForum2ClickTarget.setOnClickListener(null);
    ivForum2ClickTarget = null;
    llForum2ClickTarget.setOnClickListener(null);
    llForum2ClickTarget = null;
    tvForum3ClickTarget.setOnClickListener(null);
    tvForum3ClickTarget = null;
    ivForum3ClickTarget.setOnClickListener(null);
    ivForum3ClickTarget = null;
    llForum3ClickTarget.setOnClickListener(null);
    llForum3ClickTarget = null;
    tabHomeClickTarget.setOnClickListener(null);
    tabHomeClickTarget = null;
    // The search view is reachable only through this field, so this is the one place its listener
    // can be removed.
    llSearchClickTarget.setOnClickListener(null);
    llSearchClickTarget = null;
  }
}
