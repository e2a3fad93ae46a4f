package selnotia.xingchenjiaoliu;

import com.eltevio.server.ApiServer;

import org.junit.rules.ExternalResource;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Starts the server stand-in on the app's port with fresh seed data for each test, and makes the
 * io and main-thread schedulers immediate so that a request completes within the test. With
 * -Dserver.external=true the server started from the README is used instead.
 */
public class ServerRule extends ExternalResource {
    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        // True only if the property is "true", in any case; otherwise a server is started here.
        boolean external = Boolean.getBoolean("server.external");
        // Another build's tests on this machine may hold the port for a moment.
        for (int tries = 0; server == null && !external; tries++) {
            try {
                server = ApiServer.start(ApiServer.DEFAULT_PORT);
            } catch (java.net.BindException e) {
                if (tries == 100) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
        // Only the io scheduler is replaced; the others stay asynchronous.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        // RxAndroidPlugins refuses a second hook registration, so a hook left from the previous
        // test is cleared first.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps the main-thread scheduler it got first; reset makes it ask the
        // new hook.
        AndroidSchedulers.reset();
    }

    @Override
    protected void after() {
        if (server != null) {
            server.stop();
        }
        RxJavaHooks.reset();
    }

    /** Stops the server: requests fail as without a network until restart(). */
    public void stop() {
        server.stop();
        server = null;
    }

    /** Starts the server again after stop(), with fresh seed data. */
    public void restart() throws Throwable {
        // Reruns all of before(), so the scheduler hooks are set again as well; no server is
        // started with -Dserver.external=true.
        before();
    }
}
