/*
 * The backend stand-in's S3 bucket: stores what the app uploads (PUT /<bucket>/<key>, path-style, as the AWS SDK
 * sends it with its endpoint set to the stand-in) and serves it back (GET). Part of the backend stand-in (see
 * BackendServer).
 */
package standin.backend;

import static standin.backend.BackendServer.Response;

final class S3Routes {

    private S3Routes() {
    }

    static void register(BackendServer s) {
        String bucket = s.store.object("aws").get("bucketName").getAsString();
        s.on("/" + bucket + "/*", r -> {
            if ("PUT".equals(r.method)) {
                byte[] object = decodeChunks(r.body);
                synchronized (s.store) {
                    s.store.objects.put(r.path, object);
                }
                Response ok = new Response(200, "text/plain", new byte[0]);
                ok.headers.put("ETag", "\"" + BackendServer.md5Hex(object) + "\"");
                return ok;
            }
            byte[] object;
            synchronized (s.store) {
                object = s.store.objects.get(r.path);
            }
            return object == null ? new Response(404, "text/plain", "NoSuchKey".getBytes())
                    : new Response(200, "application/octet-stream", object);
        });
    }

    /**
     * The SDK uploads in S3's signed chunk format ("<hex size>;chunk-signature=...\r\n<bytes>\r\n", ending with a
     * chunk of size 0); a body in another form is the object itself.
     */
    static byte[] decodeChunks(byte[] body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = indexOf(body, at);
            String header = lineEnd < 0 ? "" : new String(body, at, lineEnd - at, java.nio.charset.StandardCharsets.US_ASCII);
            if (!header.matches("[0-9a-fA-F]+;chunk-signature=.*")) {
                return at == 0 ? body : out.toByteArray();
            }
            int size = Integer.parseInt(header.substring(0, header.indexOf(';')), 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] body, int from) {
        for (int i = from; i + 1 < body.length; i++) {
            if (body[i] == '\r' && body[i + 1] == '\n') {
                return i;
            }
        }
        return -1;
    }
}
