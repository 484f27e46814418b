/*
 * Exercises MainActivity's three-page pager and the links of its last page. open() builds and
 * settles a fresh activity before each test. The first test checks that the radio buttons and the
 * pager follow each other in both directions. The second clicks each row of the mine page and
 * follows the started intent into the feedback, about, privacy and agreement screens, asserting
 * their texts and that submit or back finishes them.
 */
package com.prilania.vtbbookkeeping.ui.mime.main;

import static com.prilania.vtbbookkeeping.TestSupport.follow;
import static com.prilania.vtbbookkeeping.TestSupport.settle;
import static com.prilania.vtbbookkeeping.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.vtbbookkeeping.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Rebuilt before each test; the test reads its pager and radio button fields directly.
     */
    private MainActivity main;

    @Before
    public void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @Test
    public void radioButtonsAndSwipesKeepPagesInStep() {
        assertEquals(3, main.pageView.getAdapter().getCount());
        // rb_mine maps to page 2 and rb_two to page 1.
        main.rb_mine.performClick();
        assertEquals(2, main.pageView.getCurrentItem());
        main.rb_two.performClick();
        assertEquals(1, main.pageView.getCurrentItem());
        // Changing the page from code, as a swipe would, must check the matching button.
        main.pageView.setCurrentItem(0);
        assertTrue(main.rb_one.isChecked());
        main.pageView.setCurrentItem(2);
        assertTrue(main.rb_mine.isChecked());
        assertEquals(2, main.pageView.getCurrentItem());
    }

    @Test
    public void mineLinksOpenFeedbackAboutPolicyAndAgreement() {
        main.rb_mine.performClick();
        // The fragment at index 2 is the mine page; its view exists because the pager has created
        // it.
        View mine = main.getSupportFragmentManager().getFragments().get(2).getView();

        mine.findViewById(R.id.ll_mine_message).performClick();
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        // An empty submit is refused with a toast, and the screen stays open.
        feedback.findViewById(com.prilania.commonlibrary.R.id.tv_submit).performClick();
        assertEquals("请先输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!feedback.isFinishing());
        ((EditText) feedback.findViewById(com.prilania.commonlibrary.R.id.et_feedback)).setText("more charts");
        feedback.findViewById(com.prilania.commonlibrary.R.id.tv_submit).performClick();
        // Submitting starts a chooser; the ACTION_SEND intent with the typed text is wrapped
        // inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("more charts", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());

        mine.findViewById(R.id.ll_mine_about_us).performClick();
        AboutActivity about = follow(main, AboutActivity.class);
        View content = about.findViewById(android.R.id.content);
        assertEquals("人情天空", text(content, com.prilania.commonlibrary.R.id.tv_app_name));
        assertEquals("版本 1.0", text(content, com.prilania.commonlibrary.R.id.tv_version));
        about.findViewById(com.prilania.commonlibrary.R.id.iv_back).performClick();
        assertTrue(about.isFinishing());

        // The arrays run in parallel: links[i] must open a page titled titles[i].
        int[] links = {R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan};
        String[] titles = {"隐私政策", "用户协议"};
        for (int i = 0; i < links.length; i++) {
            mine.findViewById(links[i]).performClick();
            UserPrivacyOrAgreementActivity page = follow(main, UserPrivacyOrAgreementActivity.class);
            View pageContent = page.findViewById(android.R.id.content);
            assertEquals(titles[i], text(pageContent, com.prilania.commonlibrary.R.id.tv_title));
            assertTrue(text(pageContent, com.prilania.commonlibrary.R.id.tv_content).contains("示例软件工作室"));
            page.findViewById(com.prilania.commonlibrary.R.id.iv_back).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
