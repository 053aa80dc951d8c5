package com.sankuai.erp.printlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.core.PrintJob;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;
import com.sankuai.erp.printlib.core.print.instruction.XmlEscParser;
import com.sankuai.erp.printlib.print.PrintManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import devices.printer.NetworkPrinter;

/** XML receipt templates rendered to ESC/POS, and printed on a network printer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EscPosPrintTest {
    private static final Charset GBK = Charset.forName("GBK");
    private static final String TICKET = "<page><div align=\"center\" font=\"WH\">Ticket</div><line/>"
            + "<tr><td width=\"16\">合计</td><td width=\"16\" align=\"right\">9</td></tr><hex hex=\"1D5601\"/></page>";
    private static final String NORMAL = "1D2100 1B4500";

    private final ByteArrayOutputStream expected = new ByteArrayOutputStream();
    private static boolean logging;

    @BeforeClass
    public static void addLogPrinter() {
        if (!logging) {
            logging = true;
            ErpLog.addPrinter(new ErpLog.Printer2() {
                @Override
                public void println(int level, String tag, String msg, Throwable throwable) {
                }
            });
        }
    }

    private EscPosPrintTest hex(String hex) {
        hex = hex.replace(" ", "");
        for (int i = 0; i < hex.length(); i += 2) {
            expected.write(Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return this;
    }

    private EscPosPrintTest text(String text) {
        byte[] bytes = text.getBytes(GBK);
        expected.write(bytes, 0, bytes.length);
        return this;
    }

    private static String repeat(String s, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, s.charAt(0));
        return new String(chars);
    }

    private byte[] ticketBytes(int lineWidth) {
        return hex("1B40")
                .hex("1B6101 1D2111").text("Ticket").hex(NORMAL).hex("0A")
                .text(repeat("-", lineWidth)).hex("0A")
                .hex("1B6100")
                .hex("1B6100").hex(NORMAL).text("合计" + repeat(" ", 12)).hex(NORMAL)
                .hex("1B6102").hex(NORMAL).text(repeat(" ", 15) + "9").hex(NORMAL)
                .hex("1B6100 0A")
                .hex("0A1B40 1D5601 0D0A")
                .expected.toByteArray();
    }

    @Test
    public void rendersTemplateToEscPos() {
        assertArrayEquals(ticketBytes(32), new XmlEscParser(new PrintContext(58), TICKET).parse().toByteArray());
        expected.reset();
        // 80 mm paper has 48 characters a line
        assertArrayEquals(ticketBytes(48), new XmlEscParser(new PrintContext(80), TICKET).parse().toByteArray());
    }

    @Test
    public void wrapsWideCellTextOverLines() {
        String xml = "<page><tr><td width=\"6\">一二三四</td></tr></page>";
        byte[] out = new XmlEscParser(new PrintContext(58), xml).parse().toByteArray();
        String printed = new String(out, GBK);
        // 6 columns hold three wide characters; the fourth goes to a second line
        assertTrue(printed, printed.contains("一二三"));
        assertTrue(printed, printed.contains("四    "));
        assertEquals(2, printed.split("\n", -1).length - 1);
    }

    @Test
    public void printsCellHoldingElementAsBlanks() {
        String xml = "<page><tr><td width=\"16\"><span/></td><td width=\"16\">9</td></tr></page>";
        byte[] row = hex("1B40 1B6100 1B6100").hex(NORMAL).text(repeat(" ", 16)).hex(NORMAL)
                .hex("1B6100").hex(NORMAL).text("9" + repeat(" ", 15)).hex(NORMAL)
                .hex("1B6100 0A").expected.toByteArray();
        assertArrayEquals(row, new XmlEscParser(new PrintContext(58), xml).parse().toByteArray());
    }

    @Test
    public void printsPaddedTextBetweenBlanks() {
        // width 32, six characters, pad 2: six units of two blanks on each side
        byte[] line = hex("1B40 1B6100").hex(NORMAL).text(repeat(" ", 12) + "Ticket" + repeat(" ", 12))
                .hex(NORMAL).hex("0A").expected.toByteArray();
        String xml = "<page><padded pad=\"2\">Ticket</padded></page>";
        assertArrayEquals(line, new XmlEscParser(new PrintContext(58), xml).parse().toByteArray());
    }

    @Test
    public void printsJobOnNetworkPrinter() throws Exception {
        NetworkPrinter printer = new NetworkPrinter(0);
        try {
            PrinterInfo info = new PrinterInfo();
            info.deviceAddress = "127.0.0.1:" + printer.getPort();
            info.deviceType = 58;
            PrintJob job = new PrintJob();
            job.jobId = "job-1";
            job.data = TICKET;
            assertTrue(printOffMainThread(info, job));

            byte[] ticket = ticketBytes(32);
            expected.reset();
            byte[] sent = hex("100401 100402 100403 100404 1B4C").expected.toByteArray();
            byte[] received = printer.received();
            for (int i = 0; i < 250 && (received.length == 0 || received[received.length - 1] != (byte) 0xFF); i++) {
                Thread.sleep(20);
                received = printer.received();
            }
            assertArrayEquals(sent, Arrays.copyOfRange(received, 0, sent.length));
            assertArrayEquals(ticket, Arrays.copyOfRange(received, sent.length, sent.length + ticket.length));
            assertEquals((byte) 0xFF, received[received.length - 1]);
            assertEquals(sent.length + ticket.length + 1, received.length);
        } finally {
            printer.close();
        }
    }

    @Test
    public void failsWhenPrinterIsUnreachable() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        PrinterInfo info = new PrinterInfo();
        info.deviceAddress = "127.0.0.1:" + port;
        PrintJob job = new PrintJob();
        job.data = TICKET;
        assertFalse(printOffMainThread(info, job));
    }

    private static boolean printOffMainThread(final PrinterInfo info, final PrintJob job) throws InterruptedException {
        final AtomicBoolean result = new AtomicBoolean();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                result.set(PrintManager.getInstance(RuntimeEnvironment.getApplication()).print(info, job));
            }
        });
        thread.start();
        thread.join(20000);
        return result.get();
    }
}
