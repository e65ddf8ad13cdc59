/*
 * Sends real HTTP POSTs through DialogCallback to a JDK HttpServer on a free loopback port. It
 * checks how the answer's code field decides between onSuccess and onError, and that the loading
 * dialog shows during the call and is gone afterwards. setUp starts the server and a Robolectric
 * activity that hosts the dialog. Each call() first stores the body in the shared answer field,
 * which the server's handler sends back. It then posts and pumps the main looper until one of the
 * callbacks fills the result.
 */
package com.brasarex.veryhttp.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.brasarex.veryhttp.mvc.module.LoginModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogCallbackTest {

    private HttpServer server;
    private String url;
    /**
     * Volatile because the server's handler thread reads it, while the test thread writes it just
     * before each request.
     */
    private volatile String answer;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back when the url is built. Backlog 0 asks
        // for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // One context on "/" serves every path, and answer is read when the request arrives,
            // so the body set by the latest call() is the one returned.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            // The length is the UTF-8 byte count, not the character count, because the messages
            // contain Chinese characters of three bytes each.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Only the path differs from a real login address; the server ignores it, since the "/"
        // context matches everything.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/rest/app/ylcx/login.json";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once rather than waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void codeZeroSucceedsAndEveryOtherAnswerFailsWithItsMessage() throws Exception {
        // Code 0 parses data into LoginModel. For codes 1006 and 105 the message is not the body's
        // "x", so the callback supplies its own text for them. For code 3 the body's message
        // passes through. The truncated JSON on the last line fails to parse and also ends in
        // onError.
        assertEquals("ok 12 2", call("{\"code\":0,\"message\":\"登录成功\",\"data\":{\"user_id\":\"12\",\"page\":2}}"));
        assertEquals("error 用户授权信息无效", call("{\"code\":1006,\"message\":\"x\",\"data\":{}}"));
        assertEquals("error 用户收取信息已过期", call("{\"code\":105,\"message\":\"x\",\"data\":{}}"));
        assertEquals("error 该手机号未注册", call("{\"code\":3,\"message\":\"该手机号未注册\",\"data\":{}}"));
        assertTrue(call("{\"code\":0,\"data\":").startsWith("error "));
    }

    /** Posts like the screens do; the loading dialog must show while the call runs and close after. */
    private String call(String body) throws Exception {
        answer = body;
        // A one-element array lets the anonymous callback write a value the method returns, since
        // captured locals must be effectively final.
        final String[] result = new String[1];
        OkGo.<LwxResponse<LoginModel>>post(url)
                .params("phone", "13800000000")
                .execute(new DialogCallback<LwxResponse<LoginModel>>(activity) {
                    @Override
                    public void onSuccess(Response<LwxResponse<LoginModel>> response) {
                        LoginModel model = response.body().data;
                        result[0] = "ok " + model.getUser_id() + " " + model.getPage();
                    }

                    @Override
                    public void onError(Response<LwxResponse<LoginModel>> response) {
                        // Calls DialogCallback's own onError before recording the exception
                        // message.
                        super.onError(response);
                        result[0] = "error " + response.getException().getMessage();
                    }
                });
        // Checked right after execute returns, so the dialog must already be showing before any
        // answer arrives.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Runs until a callback sets the result or 5 seconds pass. idle() runs the tasks posted to
        // the main thread, where the callbacks are delivered, and the sleep gives the network
        // thread time. On timeout the result stays null and the caller's assertion fails.
        for (long end = System.currentTimeMillis() + 5000; result[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Holds on both paths: the dialog must be closed after success and after error alike.
        assertFalse(dialog.isShowing());
        return result[0];
    }
}
