// Stand-in for the DadPat device's Wi-Fi set-up listener: takes one JSON line {"ssid":..,"password":..} per connection
// and answers "OK SSID" or "ERROR missing ssid|password". Run: java stubs/device/DeviceStub.java PORT (0 = any free port);
// tests call DeviceStub.start(port). Nothing is stored; state is in memory only.
package dadpat.stub;

import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceStub {
    private final ServerSocket server;

    private DeviceStub(ServerSocket server) { this.server = server; }

    public static DeviceStub start(int port) throws IOException {
        DeviceStub d = new DeviceStub(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
        Thread t = new Thread(d::acceptLoop, "DeviceStub");
        t.setDaemon(true);
        t.start();
        return d;
    }

    public int port() { return server.getLocalPort(); }

    public void stop() { try { server.close(); } catch (IOException ignored) { } }

    public static void main(String[] args) throws Exception {
        DeviceStub d = start(Integer.parseInt(args[0]));
        System.out.println("DeviceStub listening on 127.0.0.1:" + d.port());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                String line = in.readLine(), ssid = field(line, "ssid"), password = field(line, "password"), answer;
                if (ssid.isEmpty()) answer = "ERROR missing ssid";
                else if (password.isEmpty()) answer = "ERROR missing password";
                else {
                    System.out.println("device got ssid=" + ssid + " password=" + password);
                    answer = "OK " + ssid;
                }
                s.getOutputStream().write((answer + "\n").getBytes(StandardCharsets.UTF_8));
                s.getOutputStream().flush();
            } catch (IOException ignored) { }
        }
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json == null ? "" : json);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : "";
    }
}
