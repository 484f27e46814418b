/*
 * Stand-in for the remote config service that com.lorvovio.basecore.utils.Share calls, which
 * cannot be had here. GET /a/conf/{id} answers the JSON file conf/{id}.json beside this folder,
 * encrypted as AESDecrypt expects (AES/CBC/PKCS5Padding, then Base64); an unknown id answers a
 * non-zero code. Run on its own: java stubs/server/configserver/ConfigServer.java [port] [confDir]
 */
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ConfigServer {
    private static final String KEY = "vtbCoreConfKey16";
    private static final String IV = "vtbCoreConfIv016";
    private static final String PREFIX = "/a/conf/";

    /** Starts on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path confDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, exchange -> {
            String id = exchange.getRequestURI().getPath().substring(PREFIX.length());
            Path file = confDir.resolve(id + ".json").normalize();
            String json = !id.isEmpty() && file.startsWith(confDir) && Files.isRegularFile(file)
                    ? Files.readString(file)
                    : "{\"code\":404,\"msg\":\"unknown id\",\"data\":null}";
            byte[] body = encrypt(json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String encrypt(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path confDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/conf").toAbsolutePath().normalize();
        HttpServer server = start(port, confDir);
        System.out.println("config server on http://localhost:" + server.getAddress().getPort() + PREFIX + " from " + confDir);
    }
}
