/*
 * Robolectric tests that run the app against a local HTTP server serving the config files under
 * stubs/server/conf. One test follows the launch, main, add and settings screens and checks that
 * the fetched ad config is stored and which ad code ids the ad manager is asked for along the way.
 * Another points the app at the starting URL and checks that nothing is stored and the app still
 * reaches the main screen. A third calls the config fetch directly and checks both parsed values
 * and the failure callback. Before each test the singletons and the requested list are reset so
 * every test starts alone.
 */
package com.lorvovio.basecore;

import static com.prilania.vtbbookkeeping.TestSupport.follow;
import static com.prilania.vtbbookkeeping.TestSupport.grantStorage;
import static com.prilania.vtbbookkeeping.TestSupport.resetSingletons;
import static com.prilania.vtbbookkeeping.TestSupport.sleep;
import static com.prilania.vtbbookkeeping.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lorvovio.basecore.ad.AdShowUtils;
import com.lorvovio.basecore.entity.AppAdConfig;
import com.lorvovio.basecore.utils.PreferencesUtil;
import com.lorvovio.basecore.utils.Share;
import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.common.App;
import com.prilania.vtbbookkeeping.ui.mime.add.NewContentActivity;
import com.prilania.vtbbookkeeping.ui.mime.launcher.LauncherActivity;
import com.prilania.vtbbookkeeping.ui.mime.main.MainActivity;
import com.prilania.vtbbookkeeping.widget.dialog.GeneralBudgetInputDialog;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * Read once when the class loads; put back after each test and used wherever the server must
     * not be reached.
     */
    private static final String DOWN = System.getProperty("basecore.conf.url");
    private static HttpServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same list object for all tests, so clearing it in setup resets what each test sees.
     */
    private final List<String> requested = TTAdSdk.getAdManager().requestedCodeIds;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which setup reads back from the server's
        // address.
        server = ConfigServer.start(0, Paths.get("stubs/server/conf").toAbsolutePath());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Points the app at the config server and starts the singletons afresh, as a new process would. */
    @Before
    public void freshProcess() throws Exception {
        // Uses the port the server actually got, so the URL is rebuilt before every test.
        System.setProperty("basecore.conf.url", "http://localhost:" + server.getAddress().getPort() + "/a/conf/");
        resetSingletons(Share.class, AdShowUtils.class);
        // Clears ids left over from earlier tests, since the list outlives each test.
        requested.clear();
        grantStorage();
    }

    @After
    public void restoreUrl() {
        System.setProperty("basecore.conf.url", DOWN);
    }

    private LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waits until the launcher shows a dialog or starts another activity; if a dialog shows,
        // its agree view is tapped.
        waitFor(() -> ShadowDialog.getLatestDialog() != null || shadowOf(launcher).peekNextStartedActivity() != null);
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        }
        return launcher;
    }

    @Test
    public void configIsStoredAndEveryAdCallReachesTheStandIn() {
        LauncherActivity first = launch();
        // The config is fetched in the background, so the test waits for init before reading what
        // was stored.
        waitFor(() -> AdShowUtils.getInstance().getInitStatus() == AdShowUtils.AdInitStatus.INIT_ED);
        AppAdConfig stored = PreferencesUtil.getAppAdConfig(app);
        // These values come from the server's config files; the splash timeout is stored as the
        // number 3.
        assertEquals("5001001", stored.getAppID());
        assertEquals("887001001", stored.getSplashID());
        assertEquals("945001004", stored.getRewardID());
        assertEquals(3, stored.getSplash_timeout());
        follow(first, MainActivity.class);

        // Clears the first launch's dialog so the second launch only sees its own.
        ShadowDialog.reset();
        LauncherActivity again = launch();
        // The second launch, running with the stored config, asks for the splash id; the message
        // prints the whole list on failure.
        assertTrue(requested.toString(), requested.contains("887001001"));
        MainActivity main = follow(again, MainActivity.class);
        assertTrue(requested.toString(), requested.contains("945001001"));
        assertTrue(requested.toString(), requested.contains("945001002"));

        // Taps the add button on the first page, which asks for the reward id before the new
        // content screen opens.
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.iv_main_add).performClick();
        assertTrue(requested.toString(), requested.contains("945001004"));
        follow(main, NewContentActivity.class);

        // Cleared so the check below can demand exactly one request from the settings tap.
        requested.clear();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.tv_set).isShown());
        main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.tv_set).performClick();
        // The settings tap asks for the reward id once and then shows the budget dialog.
        assertEquals(List.of("945001004"), requested);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GeneralBudgetInputDialog);
    }

    @Test
    public void withTheServerDownNothingIsStoredAndTheAppGoesOn() {
        // Set after setup has pointed the app at the server, so this test's launch cannot reach
        // it.
        System.setProperty("basecore.conf.url", DOWN);
        follow(launch(), MainActivity.class);
        // Gives any background fetch time to finish before the checks, so a late store would still
        // be caught.
        sleep(300);
        assertEquals("", PreferencesUtil.getAppAdConfig(app).getAppID());
        assertEquals(AdShowUtils.AdInitStatus.UNINIT, AdShowUtils.getInstance().getInitStatus());
    }

    /**
     * Waits on a latch for whichever callback comes first and returns the parsed config or the
     * string "failed"; the test fails if neither arrives within 10 seconds.
     */
    private static Object fetch(String id) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Share.getInstance().getAppConfigData(id, new Share.ShareDataRequestCallBack() {
            @Override
            public void onAppVariableDataRespone(AppAdConfig adConfig) {
                answer.set(adConfig);
                done.countDown();
            }

            @Override
            public void onRequestFailed() {
                answer.set("failed");
                done.countDown();
            }
        });
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        return answer.get();
    }

    @Test
    public void shareParsesTheConfigAndReportsFailures() throws Exception {
        AppAdConfig adConfig = (AppAdConfig) fetch(App.CONFIG_ID);
        assertEquals("945001001", adConfig.getBannerID());
        assertEquals("945001003", adConfig.getFullVideoID());
        assertEquals(1, adConfig.getStatus());
        // The review version is 2 while the current version code is set to 1, so the app is not in
        // review.
        assertEquals(2, Share.getInstance().getAppConfigModel().getReview_ver());
        assertEquals(1001, Share.getInstance().getAppConfigModel().getAppid());
        Share.getInstance().setCurrentVercode(1);
        assertTrue(!Share.getInstance().isReview());

        // An unknown id and an unreachable server both end in onRequestFailed, not in an
        // exception.
        assertEquals("failed", fetch("unknown_app"));
        System.setProperty("basecore.conf.url", DOWN);
        assertEquals("failed", fetch(App.CONFIG_ID));
    }
}
