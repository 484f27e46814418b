/*
 * Checks the launcher's first-run flow: the privacy dialog, the agreement stored through
 * PreferencesUtil, the storage permission request and the hand-off to MainActivity. Each test
 * builds a LauncherActivity and calls launchAndWaitForDialog(), which waits until either a dialog
 * shows or an activity start is queued, so the same helper serves launches that skip the dialog.
 * Agreeing, denying permissions and opening the dialog's links are followed into the activities
 * they start, while disagreeing and leaving early are checked by what they leave behind.
 */
package com.prilania.vtbbookkeeping.ui.mime.launcher;

import static com.prilania.vtbbookkeeping.TestSupport.follow;
import static com.prilania.vtbbookkeeping.TestSupport.grantStorage;
import static com.prilania.vtbbookkeeping.TestSupport.settle;
import static com.prilania.vtbbookkeeping.TestSupport.sleep;
import static com.prilania.vtbbookkeeping.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lorvovio.basecore.utils.PreferencesUtil;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Returns null when the launcher starts an activity without a dialog; peekNextStartedActivity
     * leaves that intent queued for follow().
     */
    private static Dialog launchAndWaitForDialog(LauncherActivity launcher) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null || shadowOf(launcher).peekNextStartedActivity() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchAgreesThenLaterLaunchSkipsTheDialog() {
        grantStorage();
        // Storage is granted first, so agreeing leads straight to MainActivity with no permission
        // request in between.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = launchAndWaitForDialog(launcher);
        assertTrue(dialog instanceof PermissionsDialog);

        dialog.findViewById(R.id.tv_agree).performClick();
        MainActivity main = follow(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
        assertTrue(PreferencesUtil.getArgeePrivacy(RuntimeEnvironment.getApplication()));
        // The main screen must hold its three pages right after the hand-off.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());

        // Clears the recorded dialog so that a null result below comes from the second launch,
        // while the stored agreement is kept and makes that launch skip the dialog.
        ShadowDialog.reset();
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(launchAndWaitForDialog(again));
        follow(again, MainActivity.class);
    }

    @Test
    public void deniedStoragePermissionsStillReachTheMainScreen() {
        // Storage is not granted in this test, so agreeing makes the launcher request two
        // permissions.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launchAndWaitForDialog(launcher).findViewById(R.id.tv_agree).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        // Robolectric does not answer permission requests, so the test delivers the result itself
        // with both denied.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请手动开启权限", ShadowToast.getTextOfLatestToast());
        follow(launcher, MainActivity.class);
        // The permission status flag must be set even after a denial, and the launcher must still
        // move on to the main screen.
        assertTrue(PreferencesUtil.getAppPermissionStatus(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void leavingDuringTheCountdownAsksNothing() {
        // The activity is destroyed before any waiting, so nothing it scheduled may show
        // afterwards.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        // Waits 2.5 s of real time and then drains the looper, so a dialog posted late would
        // already be recorded.
        sleep(2500);
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesTheApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launchAndWaitForDialog(launcher).findViewById(R.id.tv_disagree).performClick();
        assertTrue(launcher.isFinishing());
        // Disagreeing must not store an agreement.
        assertTrue(!PreferencesUtil.getArgeePrivacy(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void dialogLinksOpenPolicyAndAgreement() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TextView content = launchAndWaitForDialog(launcher).findViewById(R.id.tv_content);
        // The two links are spans inside the dialog text, not separate views.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            // Calling onClick on the span acts as a tap; the first span must open the privacy
            // policy and the second the user agreement, as the last assertion checks by index.
            links[i].onClick(content);
            UserPrivacyOrAgreementActivity page = follow(launcher, UserPrivacyOrAgreementActivity.class);
            String text = ((TextView) page.findViewById(com.prilania.commonlibrary.R.id.tv_content)).getText().toString();
            assertTrue(text, text.contains("Example Company Ltd.") && text.contains("人情天空"));
            assertTrue(text, text.contains(i == 0 ? "隐私政策" : "用户协议"));
        }
    }
}
