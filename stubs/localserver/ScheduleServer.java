// Stand-in for the bus operator's real-time schedule service (soapclient.php?codigo=CODE, which the app
// reads through SoapApi and ScheduleMapper). A small HTTP server on this machine that holds a timetable
// (per stop code: line, destination as the service writes it, first departure and headway) and answers
// with the next departures after the time of the request, as rows of class "even": destination in the
// first td, line in <a>, hour in <i> and the wait in the last td's own text; a bus due within a minute
// is "a passar". A stop it has no timetable for answers 404. Point the app at it with the
// "schedule_server_url" setting.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ScheduleServer implements AutoCloseable {
    /** A line leaving a stop every headway minutes from its first departure until midnight. */
    private static final class Service {
        final String line, destination;
        final LocalTime first;
        final int headway;

        Service(String line, String destination, String first, int headway) {
            this.line = line;
            this.destination = destination;
            this.first = LocalTime.parse(first);
            this.headway = headway;
        }
    }

    private static final Map<String, List<Service>> TIMETABLE = Map.of(
            "PRLB2", List.of(new Service("500", "MATOSINHOS M - VIA FOZ", "06:00", 12),
                    new Service("205", "CAST. QUEIJO", "06:10", 20)),
            "RIB1", List.of(new Service("103", "BOAVISTA B.S", "07:00", 15),
                    new Service("500", "PR.LIBERDADE", "06:05", 12)),
            "BVS1", List.of(new Service("200", "BOLHÃO-MERCA", "06:20", 10),
                    new Service("103", "RIBEIRA", "07:05", 15)));

    /** How far ahead the answer lists departures. */
    private static final int WINDOW_MINUTES = 45;

    private final HttpServer server;
    private final Clock clock;

    /** Starts serving on a free port, with the arrivals as of the given clock's time. */
    public ScheduleServer(Clock clock) throws IOException {
        this.clock = clock;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/soapclient.php", this::answer);
        server.start();
    }

    /** The server's address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String code = "";
        for (String parameter : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
            if (parameter.startsWith("codigo=")) code = parameter.substring(7);
        }
        List<Service> services = TIMETABLE.get(code);
        if (services == null) {
            send(exchange, 404, "<html><body>Paragem desconhecida</body></html>");
            return;
        }
        int now = LocalTime.now(clock).toSecondOfDay();
        List<int[]> departures = new ArrayList<>(); // {service index, departure second of day}
        for (int i = 0; i < services.size(); i++) {
            Service service = services.get(i);
            int first = service.first.toSecondOfDay(), headway = service.headway * 60;
            int next = now <= first ? first : first + (now - first + headway - 1) / headway * headway;
            for (int at = next; at < 86400 && at - now <= WINDOW_MINUTES * 60; at += headway) {
                departures.add(new int[]{i, at});
            }
        }
        departures.sort(Comparator.comparingInt(d -> d[1]));
        StringBuilder page = new StringBuilder("<html><body><table>\n<tr class=\"header\"><th>Linha</th><th>Hora</th><th>Tempo</th></tr>\n");
        for (int[] departure : departures) {
            Service service = services.get(departure[0]);
            int wait = (departure[1] - now) / 60;
            String hour = wait < 1 ? "a passar" : LocalTime.ofSecondOfDay(departure[1]).toString();
            page.append("<tr class=\"even\"><td>").append(service.destination)
                    .append("</td><td><a href=\"#\">").append(service.line)
                    .append("</a></td><td><i>").append(hour).append("</i>")
                    .append(wait < 1 ? "" : wait + "min").append("</td></tr>\n");
        }
        send(exchange, 200, page.append("</table></body></html>").toString());
    }

    private static void send(HttpExchange exchange, int status, String page) throws IOException {
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
