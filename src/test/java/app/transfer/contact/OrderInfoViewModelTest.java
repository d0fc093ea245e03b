package app.transfer.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.net.host.HostConfig;

import com.evdetec.finance.transfer.bean.OrderInfoBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * OrderInfoViewModel publishes the order it loads, and the server's error message, through
 * BaseViewModel's LiveData.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoViewModelTest {

    private HttpServer server;
    private String apiHost;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/private/va/order/info", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String vaCode = JsonParser.parseString(body).getAsJsonObject().get("vaCode").getAsString();
            JsonObject answer = new JsonObject();
            if (vaCode.startsWith("VA")) {
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", "order-" + vaCode);
                order.addProperty("transferAmount", 150000);
                answer.addProperty("success", true);
                answer.add("data", order);
            } else {
                answer.addProperty("success", false);
                answer.addProperty("errCode", "4004");
                answer.addProperty("errMsg", "no order for " + vaCode);
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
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
    public void publishesLoadedOrderAndError() throws InterruptedException {
        OrderInfoViewModel viewModel = new OrderInfoViewModel();

        viewModel.loadOrderInfo("VA77");
        awaitChange(viewModel);
        OrderInfoBean order = viewModel.getLiveData().getValue();
        assertEquals("order-VA77", order.orderNo);
        assertEquals(150000.0, order.transferAmount, 0.0);

        viewModel.loadOrderInfo("X1");
        awaitChange(viewModel);
        assertEquals("no order for X1", viewModel.errorLiveData.getValue());
    }

    /** Runs the main looper until the view model's data or error changes (10 s at most). */
    private static void awaitChange(OrderInfoViewModel viewModel) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        Object data = viewModel.getLiveData().getValue();
        Object error = viewModel.errorLiveData.getValue();
        while (System.currentTimeMillis() < end
                && data == viewModel.getLiveData().getValue() && error == viewModel.errorLiveData.getValue()) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
