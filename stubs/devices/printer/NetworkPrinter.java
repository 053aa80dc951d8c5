package devices.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for a receipt printer on the LAN (ESC/POS over TCP, port 9100 on a real device): a
 * plain listener that keeps every byte it receives and answers the real-time status queries
 * (DLE EOT n, GS r 1) with the bytes of a ready printer, so the print library goes on to send the ticket.
 * Run it as a program (java devices.printer.NetworkPrinter [port]) or start it from a test.
 */
public class NetworkPrinter implements Runnable {
    private static final byte DLE = 0x10;
    private static final byte EOT = 0x04;
    private static final byte GS = 0x1D;
    /** Replies of a ready printer to DLE EOT 1..4 (printer, offline cause, error cause, paper sensor). */
    private static final byte[] READY_STATUS = {0x16, 0x12, 0x12, 0x12};

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private int connections;

    public NetworkPrinter(int port) throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this, "network-printer-" + server.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Every byte received so far, over all connections. */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    public synchronized int connections() {
        return connections;
    }

    public void close() throws IOException {
        server.close();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                synchronized (this) {
                    connections++;
                }
                serve(socket.getInputStream(), socket.getOutputStream());
            } catch (IOException e) {
                // connection dropped or listener closed
            }
        }
    }

    private void serve(InputStream in, OutputStream out) throws IOException {
        int last2 = -1;
        int last1 = -1;
        int b;
        while ((b = in.read()) != -1) {
            synchronized (this) {
                received.write(b);
            }
            if (last2 == DLE && last1 == EOT && b >= 1 && b <= 4) {
                out.write(READY_STATUS[b - 1]);
                out.flush();
            } else if (last2 == GS && last1 == 'r' && (b == 1 || b == '1')) {
                // GS r 1, paper sensor status: paper present
                out.write(0);
                out.flush();
            }
            last2 = last1;
            last1 = b;
        }
    }

    public static void main(String[] args) throws Exception {
        NetworkPrinter printer = new NetworkPrinter(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        System.out.println("network printer listening on 127.0.0.1:" + printer.getPort());
        while (true) {
            Thread.sleep(5000);
            System.out.println("received " + printer.received().length + " bytes");
        }
    }
}
