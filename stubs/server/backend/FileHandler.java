// Stand-in for the app's backend (test/run helper, not app code): the file family. Serves the
// .xls exports and uploaded avatars at /files/<name>; image names with no file behind them
// (logos, merchant photos in the data set) get a small generated placeholder picture.
package backend;

import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;

final class FileHandler {
    private final BackendServer server;

    FileHandler(BackendServer server) {
        this.server = server;
    }

    void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        Path file = server.store.files.resolve(name).normalize();
        if (name.contains("/") || !file.startsWith(server.store.files)) {
            BackendServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (Files.isRegularFile(file)) {
            BackendServer.send(ex, 200, type(name), Files.readAllBytes(file));
        } else if (name.matches(".+\\.(png|jpg|jpeg)")) {
            BackendServer.send(ex, 200, "image/png", placeholder(name.hashCode()));
        } else {
            BackendServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static String type(String name) {
        if (name.endsWith(".xls")) return "application/vnd.ms-excel";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    /** A 64x64 picture in a colour derived from the name. */
    static byte[] placeholder(int seed) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        for (int y = 0; y < 64; y++)
            for (int x = 0; x < 64; x++) img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? rgb : 0xFFFFFF);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }
}
