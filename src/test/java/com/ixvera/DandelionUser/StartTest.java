package com.ixvera.DandelionUser;

import static org.junit.Assert.assertEquals;

import com.example.framwork.utils.SpUtil;
import com.ixvera.DandelionUser.bean.UserInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void launcherShowsHomeAndKeepsTheUser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> SpUtil.getObject("UserInfoBean") != null);
        assertEquals("DEMO1000", ((UserInfoBean) SpUtil.getObject("UserInfoBean")).invite_code);
        assertEquals("DEMO1000", activity.userInfo.invite_code);
    }
}
