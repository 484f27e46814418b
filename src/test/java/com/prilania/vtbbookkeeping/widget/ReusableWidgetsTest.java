/*
 * Robolectric tests of reusable widgets: the bottom dialog, the share popup, and a fragment built
 * on the basecore BaseFragment. JUnit makes a new instance for each test, so each test gets a
 * fresh activity and an empty actions list. Callbacks append to that list, and the assertions
 * compare it with the expected order of events.
 */
package com.prilania.vtbbookkeeping.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.widget.dialog.BottomDialog;
import com.prilania.vtbbookkeeping.widget.pop.RewritePopwindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReusableWidgetsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> actions = new ArrayList<>();

    @Test
    public void bottomDialogReportsEachAction() {
        BottomDialog.Callback callback = new BottomDialog.Callback() {
            @Override
            public void onOne() {
                actions.add("one");
            }

            @Override
            public void onTwo() {
                actions.add("two");
            }
        };
        // A fresh dialog is built for each button, since each click must dismiss it. The cancel
        // button closes the dialog too but adds nothing, so the list ends with only one and two.
        int[] ids = {R.id.tv_one, R.id.tv_two, R.id.tv_cancle};
        for (int id : ids) {
            BottomDialog dialog = new BottomDialog(activity, callback);
            dialog.show();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("one", "two"), actions);
    }

    @Test
    public void sharePopupReportsItsRowsAndCancelCloses() {
        View anchor = new View(activity);
        activity.setContentView(anchor);
        // Any clicked view other than ll_wechat is reported as qq.
        RewritePopwindow pop = new RewritePopwindow(activity, v -> actions.add(v.getId() == R.id.ll_wechat ? "wechat" : "qq"));
        pop.show(anchor);
        assertTrue(pop.isShowing());
        // Showing the popup dims the window to half alpha, and after cancel the alpha must be back
        // to full.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0);
        pop.getContentView().findViewById(R.id.ll_wechat).performClick();
        pop.getContentView().findViewById(R.id.ll_qq).performClick();
        pop.getContentView().findViewById(R.id.share_cancle).performClick();
        assertEquals(List.of("wechat", "qq"), actions);
        assertFalse(pop.isShowing());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0);
    }

    /** A page of the basecore base: its view is the binding's root. */
    public static class BoundPage extends com.lorvovio.basecore.base.BaseFragment<ViewBinding> {
        /**
         * Reads the binding that onCreateView sets, so it works only once the view exists.
         */
        View root() {
            return baseViewBinding.getRoot();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            // ViewBinding has the single method getRoot, so a lambda returning the FrameLayout
            // serves as the binding. It is set before super.onCreateView, whose result the test
            // expects to be that same root.
            baseViewBinding = () -> root;
            return super.onCreateView(inflater, container, state);
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public int getPageType() {
            return 0;
        }

        @Override
        public void initView() {
        }
    }

    @Test
    public void basecoreFragmentServesItsBindingRoot() {
        BoundPage page = new BoundPage();
        // commitNow runs the transaction at once, so the view exists before the assertion.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertSame(page.root(), page.getView());
    }
}
