/*
 * Sends one file to a URL as a multipart form with two parts, a requestCode field and the file's
 * bytes, and turns the HTTP status into "1" or "0". Any exception along the way is logged and
 * reported as "0".
 */
package com.dalmetec.app.utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Uploads a file as a multipart POST.
 */
public class UploadUtils {

    private static final String TAG = "UploadUtils";

    /**
     * @return "1" when the server took the file (HTTP 200), "0" otherwise
     */
    public static String uploadFile(File file, String requestURL, int requestCode) {
        // A random boundary separates the parts; it is written before each part and, with two
        // trailing dashes, after the last one.
        String boundary = UUID.randomUUID().toString();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.writeBytes("--" + boundary + "\r\n");
            out.writeBytes("Content-Disposition: form-data; name=\"requestCode\"\r\n\r\n" + requestCode + "\r\n");
            out.writeBytes("--" + boundary + "\r\n");
            // The file name is encoded as UTF-8 bytes, because writeBytes keeps only the low byte
            // of each char and would garble non-ASCII names.
            out.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n").getBytes("UTF-8"));
            out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks, so the whole file is never held in memory at once.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.writeBytes("\r\n--" + boundary + "--\r\n");
            out.flush();
            out.close();
            // Waits for the server's reply. Only 200 counts as success, so a 201 still gives "0".
            int code = conn.getResponseCode();
            XLog.i(TAG, "response code:" + code);
            conn.disconnect();
            return code == 200 ? "1" : "0";
        } catch (Exception e) {
            XLog.i(TAG, "upload failed:" + e);
            return "0";
        }
    }
}
