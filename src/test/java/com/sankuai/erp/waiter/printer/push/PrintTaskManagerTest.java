package com.sankuai.erp.waiter.printer.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.printer.bean.result.PrintTaskResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import devices.printer.NetworkPrinter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** A print job pulled from the POS is printed on its network printer once and reported printed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrintTaskManagerTest {

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), Charset.forName("UTF-8"));
    }

    @Test
    public void printsJobOnceAndReportsItPrinted() throws Exception {
        ErpLog.addPrinter(new ErpLog.Printer2() {
            @Override
            public void println(int level, String tag, String msg, Throwable throwable) {
            }
        });
        NetworkPrinter printer = new NetworkPrinter(0);
        final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
        HttpServer pos = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pos.createContext("/update/printer/job", exchange -> {
            try {
                reports.add(read(exchange.getRequestBody()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            byte[] body = "{\"code\":200,\"data\":{\"isSuccess\":true}}".getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        pos.start();
        try {
            RetrofitHelper.setRetrofit(new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + pos.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build());
            PrintTaskResult task = new PrintTaskResult();
            task.jobId = "J1";
            task.target = "127.0.0.1:" + printer.getPort();
            task.data = "<page><div align=\"center\">Table 3</div></page>";
            PrintTaskManager.start(RuntimeEnvironment.getApplication());
            PrintTaskManager.enqueue(Arrays.asList(task));

            String report = null;
            for (int i = 0; i < 200 && report == null; i++) {
                ShadowLooper.idleMainLooper();
                report = reports.poll(100, TimeUnit.MILLISECONDS);
            }
            assertNotNull("no status report", report);
            assertTrue(report, report.contains("\"jobId\":\"J1\"") && report.contains("\"status\":5"));
            // the report can come before the printer's thread has read the whole ticket
            String printed = new String(printer.received(), "GBK");
            for (int i = 0; i < 50 && !printed.contains("Table 3"); i++) {
                Thread.sleep(100);
                printed = new String(printer.received(), "GBK");
            }
            assertTrue(printed, printed.contains("Table 3"));
            assertEquals(1, printer.connections());

            // the POS hands the same job out again: it is not printed a second time
            PrintTaskResult again = new PrintTaskResult();
            again.jobId = "J1";
            again.target = task.target;
            again.data = task.data;
            PrintTaskManager.enqueue(Arrays.asList(again));
            Thread.sleep(500);
            assertEquals(1, printer.connections());
        } finally {
            PrintTaskManager.stop();
            pos.stop(0);
            printer.close();
        }
    }
}
