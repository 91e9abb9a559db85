/*
 * Checks that a teacher with one class can open the 成绩 list once the grade switch is on, after
 * signing in by SMS. The list opens showing only its title and the 暂无成绩 text. Pulling the list
 * down leaves no spinner running.
 */
package com.altebex.education.ui.grade;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.util.AccountHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The scores: the 成绩 class option (shown where AccountHelper's switch is on; nothing in the app turns it on).
 */
@RunWith(RobolectricTestRunner.class)
public class GradeListTest {

    @Test
    public void theScoresOpenEmptyAndAPullToRefreshEndsAtOnce() throws Exception {
        AppDriver app = new AppDriver();
        Users.addClass(app, Users.add(app, "13817500001", "TEACHER"), "三年级一班");
        // The splash and the home teacher guide are turned off so that launching lands straight on
        // the home screen. setShowGrade(true) makes the 成绩 option appear.
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowGrade(true);
        app.launch();
        Users.loginBySms(app, "13817500001");
        app.click("成绩");
        assertTrue(app.screen(), app.current() instanceof GradeListActivity);
        assertEquals(Arrays.asList("成绩", "暂无成绩"), app.texts());

        // With no scores to load, the refresh started by the pull has to end as soon as the pull
        // finishes.
        app.pull(R.id.srl_grade);
        assertFalse(app.<SwipeRefreshLayout>view(R.id.srl_grade).isRefreshing());
    }
}
