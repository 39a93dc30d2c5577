// Stand-in for the station server: at each request it serves stations.json, encrypted as the app
// expects. Run from the project folder: java stubs/server/StationServer.java
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StationServer {
  public static void main(String[] args) throws Exception {
    SecretKeySpec key = new SecretKeySpec("mivolia-radio-16".getBytes(), "AES"); // a_MyApp.apiToken
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0); // a_MyApp.radioUrl
    server.createContext("/radios", exchange -> {
      byte[] body;
      try {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        body = Base64.getEncoder().encode(cipher.doFinal(Files.readAllBytes(Path.of("stubs/server/stations.json"))));
      } catch (Exception e) {
        throw new IOException(e);
      }
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
  }
}
