package com.brasarex.veryhttp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Backend;

import com.brasarex.veryhttp.http.url.Urls;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the backend stand-in with its seed data for one test, on the port that the build reserved
 * and gave the app as veryhttp.base_url (pom: surefire systemPropertyVariables).
 */
public class BackendRule extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = Backend.start(Integer.getInteger("backend.port"));
    }

    @Override
    protected void after() {
        backend.stop();
        EventBus.getDefault().removeAllStickyEvents();
        Screens.forget();
    }

    /** Takes the stand-in off the network, so the app's requests fail as with a lost connection, until up(). */
    public void down() {
        backend.stop();
    }

    /** Serves the same state again on the same port. */
    public void up() throws IOException {
        backend = backend.restart();
    }

    /** A pull on a refresh layout whose request fails, as with a lost connection, then the same pull with the stand-in back. */
    public void pullAgainAfterAFailure(View refreshLayout, boolean refresh) throws IOException {
        down();
        Screens.pull(refreshLayout, refresh);
        settle();
        up();
        Screens.pull(refreshLayout, refresh);
    }

    /** On the main screen, opens a list from the drawer while the stand-in is down, so that its first page fails: a pull
     *  up then adds nothing; a refresh that fails and one that works show the first page (10 rows), a load-more that
     *  fails and one that works add the 11th row, which this returns. */
    public View pullsThroughFailures(Activity main, int drawerItem, int listId) throws IOException {
        down();
        Activity screen = Screens.drawerItem(main, drawerItem);
        settle();
        up();
        View pull = screen.findViewById(R.id.refreshLayout);
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        Screens.pull(pull, false);
        settle();
        pullAgainAfterAFailure(pull, true);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        pullAgainAfterAFailure(pull, false);
        await(() -> list.getAdapter().getItemCount() == 11);
        return Screens.row(list, 10);
    }

    /** Posts a form to an endpoint of the stand-in, as another phone of the user would, and returns the answer's data. */
    public JsonObject post(String endpoint, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        String answer = new OkHttpClient().newCall(new Request.Builder().url(Urls.BASE_URL + endpoint + ".json")
                .post(body.build()).build()).execute().body().string();
        JsonObject json = new JsonParser().parse(answer).getAsJsonObject();
        if (json.get("code").getAsInt() != 0) {
            throw new AssertionError(endpoint + ": " + json.get("message").getAsString());
        }
        return json.getAsJsonObject("data");
    }

    /** Runs the main looper until the condition holds: requests answer from OkHttp's threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the requests under way have been answered or have failed (their loading dialogs are gone). */
    public static void settle() {
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** A personal booking made for the user at the car desk, straight at the server; gives the order's id. */
    public int bookAtDesk(int userId, int carId, long from, long to) throws IOException {
        return bookAtDesk(userId, carId, from, to, 1);
    }

    /** A booking of the given zuche_type (1 personal, 2 company) made at the car desk; gives the order's id. */
    public int bookAtDesk(int userId, int carId, long from, long to, int zucheType) throws IOException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return post("save_yuyue_car", "user_id", "" + userId, "car_id", "" + carId, "car_out_date", f.format(new Date(from)),
                "car_back_date", f.format(new Date(to)), "zuche_type", "" + zucheType).get("order_id").getAsInt();
    }
}
