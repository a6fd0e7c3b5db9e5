// Stand-in for the sticker server, which can't be had here: a small HTTP server on 127.0.0.1 that
// serves a folder of stickers, one subfolder per category, each sticker a "<name>.png" file.
//   GET /getSTICKERSData                  {"data":[{"Category_Name":..,"Stickers_Data":[{"Name":..}]}]}
//   GET /Stickers_Logo_Preview/<name>.png the sticker's file
//   GET /Stickers_Logo_Encript/<name>.png the sticker's file (the JniUtils stand-in decodes nothing)
// All is read from the folder at each request. Run: java ... StickerServer <folder> [port]
package com.fennotro.stickerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class StickerServer {
    private final File folder;
    private final HttpServer server;

    public StickerServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/getSTICKERSData", exchange -> send(exchange, 200, categories().getBytes(StandardCharsets.UTF_8)));
        server.createContext("/Stickers_Logo_Preview/", this::sticker);
        server.createContext("/Stickers_Logo_Encript/", this::sticker);
    }

    public StickerServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private static File[] sorted(File[] files) {
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private String categories() {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (File category : sorted(folder.listFiles(File::isDirectory))) {
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append("{\"Category_Name\":").append(quote(category.getName())).append(",\"Stickers_Data\":[");
            String separator = "";
            for (File sticker : sorted(category.listFiles((dir, name) -> name.endsWith(".png")))) {
                json.append(separator).append("{\"Name\":").append(quote(sticker.getName().substring(0, sticker.getName().length() - 4))).append("}");
                separator = ",";
            }
            json.append("]}");
        }
        return json.append("]}").toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private void sticker(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        for (File category : sorted(folder.listFiles(File::isDirectory))) {
            File file = new File(category, name);
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
                return;
            }
        }
        send(exchange, 404, new byte[0]);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new StickerServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8765).start();
    }
}
