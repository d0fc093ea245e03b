package app.advert.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import lib.http.callback.BaseResponseCallback;
import app.login.session2.SessionManager;
import app.net.host.HostConfig;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsaria.http.exception.HttpException;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AdvertRequest's request goes out through HttpClient, signed and with the session token, to the
 * host the app.api.host setting names, and its answer comes back parsed into an AdvertBean.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertRequestTest {

    private HttpServer server;
    private String apiHost;
    private final AtomicReference<String> signHeader = new AtomicReference<>();
    private final AtomicReference<String> tokenHeader = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/public/ad", exchange -> {
            signHeader.set(exchange.getRequestHeaders().getFirst("sign"));
            tokenHeader.set(exchange.getRequestHeaders().getFirst("accessToken"));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String code = JsonParser.parseString(body).getAsJsonObject().get("code").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("adId", "ad-" + code);
            data.addProperty("adName", "Advert " + code);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.addProperty("errCode", "200");
            answer.add("data", data);
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        apiHost = System.getProperty("app.api.host");
        System.setProperty("app.api.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        new HostConfig();
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.setProperty("app.api.host", apiHost);
    }

    @Test
    public void advertIsFetchedSignedWithTokenAndParsed() throws InterruptedException {
        SessionManager.getInstance().applyAccessToken("token-42");
        AtomicReference<AdvertBean> result = new AtomicReference<>();
        AtomicReference<Thread> deliveredOn = new AtomicReference<>();

        new AdvertRequest().requestAdvert("banner-home", new BaseResponseCallback<AdvertBean>() {
            @Override
            public void onSuccess(AdvertBean data) {
                deliveredOn.set(Thread.currentThread());
                result.set(data);
            }

            @Override
            public void onFailure(HttpException e) {
                throw new AssertionError(e.getCode() + " " + e.getMessage(), e);
            }
        });

        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result.get());
        assertEquals("ad-banner-home", result.get().adId);
        assertEquals("Advert banner-home", result.get().adName);
        assertEquals(Looper.getMainLooper().getThread(), deliveredOn.get());
        assertEquals("token-42", tokenHeader.get());
        assertNotNull("sign header", signHeader.get());
        assertTrue(signHeader.get(), signHeader.get().matches("[0-9a-f]{16}\\|\\d{4}\\|\\d+"));
    }
}
