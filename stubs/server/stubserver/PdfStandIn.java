package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN area of {@link GongwenStandInServer}: files (PDFs made in memory) under {@code /files/}, and the download
 * address of a user's study material of the premium class ({@code MaterialRepository.fetchDownloadUrl}).
 * Files: {@code /files/pdf/writing-guide.pdf}; material {@code 1001} is {@code /files/material/notice-template.pdf}.
 */
public class PdfStandIn {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> materials = new ConcurrentHashMap<>();

    public PdfStandIn(GongwenStandInServer server) {
        files.put("/files/pdf/writing-guide.pdf", pdf("Gongwen writing guide"));
        files.put("/files/material/notice-template.pdf", pdf("Notice template"));
        materials.put("1001", "/files/material/notice-template.pdf");
        server.route("/android/jingpinban/userStudyMaterial/downloadUrl", this::downloadUrl);
        server.route("/files/", this::file);
    }

    private void downloadUrl(GongwenStandInServer.Call call) throws IOException {
        String path = materials.get(String.valueOf(call.query.get("userStudyMaterialId")));
        if (path == null) {
            call.send("{\"code\":0,\"msg\":\"资料不存在\"}");
        } else {
            String url = "http://" + call.ex.getRequestHeaders().getFirst("Host") + path;
            call.send("{\"code\":1,\"msg\":\"ok\",\"data\":" + GongwenStandInServer.str(url) + "}");
        }
    }

    private void file(GongwenStandInServer.Call call) throws IOException {
        byte[] bytes = files.get(call.path);
        if (bytes == null) {
            call.send(404, "{\"message\":\"no such file\",\"path\":" + GongwenStandInServer.str(call.path) + "}");
            return;
        }
        call.ex.getResponseHeaders().set("Content-Type", "application/pdf");
        call.ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = call.ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A one-page PDF showing the text. */
    static byte[] pdf(String text) {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        String content = "BT /F1 24 Tf 72 760 Td (" + text + ") Tj ET";
        objects[3] = "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream";
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
