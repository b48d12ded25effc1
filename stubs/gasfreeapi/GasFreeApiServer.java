/*
 * Serves loopback HTTP requests by reading the CSV, keeping rows for the queried token and
 * account, sorting newest first and returning one page as JSON; index 1 matches only senders, 2
 * only receivers.
 */
package gasfreeapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** Stand-in for the GasFree API: pages of transfers, newest first, from a CSV file (type,id,token,from,to,timestamp,amount[,fee,state]). */
public class GasFreeApiServer {
  public static void main(String[] args) throws IOException {
    start(8090, Path.of("stubs/gasfreeapi/transfers.csv"));
  }

  public static HttpServer start(int port, Path csv) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/api/gasfree/transfers", exchange -> {
      Map<String, String> q = new HashMap<>();
      for (String pair : exchange.getRequestURI().getQuery().split("&")) {
        q.put(pair.split("=")[0], pair.split("=")[1]);
      }
      byte[] body = transfers(q, csv).getBytes();
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    return server;
  }

  private static String transfers(Map<String, String> q, Path csv) throws IOException {
    String account = q.get("accountAddress");
    int index = Integer.parseInt(q.get("index"));
    int pageSize = Integer.parseInt(q.get("pageSize"));
    return Files.readAllLines(csv).stream().map(line -> line.split(","))
        .filter(f -> f.length > 6 && f[2].equals(q.get("tokenAddress")))
        .filter(f -> index != 2 && f[3].equals(account) || index != 1 && f[4].equals(account))
        .sorted((a, b) -> Long.compare(Long.parseLong(b[5]), Long.parseLong(a[5])))
        .skip((Integer.parseInt(q.get("pageNum")) - 1L) * pageSize).limit(pageSize)
        .map(f -> String.format("{\"type\":\"%s\",\"id\":\"%s\",\"from\":\"%s\",\"to\":\"%s\",\"timestamp\":%s,", f[0], f[1], f[3], f[4], f[5])
            + (f.length > 8 ? String.format("\"amount\":\"%s\",\"fee\":\"%s\",\"state\":\"%s\"}", f[6], f[7], f[8])
            : "\"value\":\"" + f[6] + "\"}"))
        .collect(Collectors.joining(",", "{\"transfers\":[", "]}"));
  }
}
