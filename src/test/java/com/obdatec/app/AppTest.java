package com.obdatec.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.obdatec.app.api.ServerSetting;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the server's stand-in runs in-process and every client points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Server server;

    static {
        // Retrofit hands its replies to the main thread only on Android's VM, known by this name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new Server();
            ServerSetting.setHost(server.start());
        }
    }

    /** The realm outlives a test in this process, as the server does: each test starts from none. */
    @Before
    public void clearRealm() {
        sRealmController.newInstance().deleteAll();
    }

    /** Requests a test left going end before the next test signs in, so their answers can't reach it. */
    @After
    public void awaitServerQuiet() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        server.awaitQuiet(300, 5_000);
    }

    /** Runs the main looper until the condition holds, waiting for the server's replies. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Opens the main screen on a tab (0 logs, 1 gear, 2 forecast, 3 map, 4 me) as the launcher does. */
    protected static MainActivity startMain(int tab) {
        UserDefaultsController.setLastBottomBarIndex(tab);
        Intent intent = new Intent(ObdaTecApplication.getInstance(), MainActivity.class);
        intent.putExtra("complete", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> main.getNavController().getCurrentFrag().isResumed());
        return main;
    }

    /** Starts signed in as the seed account with this email, as a sign-in would leave the app. */
    protected static UserModel signIn(String email) {
        UserModel user = new Gson().fromJson(server.userJson(email), UserModel.class);
        String token = server.openSession(user.getUserId());
        UserDefaultsController.setUserCredentials(ObdaTecApplication.getInstance(), null, user.getUserId(), token);
        UserDefaultsController.setCurrentUser(user);
        return user;
    }
}
