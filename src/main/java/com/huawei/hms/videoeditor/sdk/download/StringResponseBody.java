/*
 * Response body that reads the whole HTTP stream into memory, decodes it as text in the given
 * charset, and caches that text so toString and getLength can report it afterwards.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.utils.CloseUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StringResponseBody extends ResponseBody {
    private String responseText;

    @Override
    protected Object parse(InputStream inputStream, String charset) {
        try {
            if (inputStream == null) {
                // This exception reaches the outer catch and is rethrown as is.
                throw new IllegalArgumentException("HTTP response stream is null");
            }
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outputStream = null;
            String text;
            try {
                outputStream = new ByteArrayOutputStream();
                // Copies the stream in 1 KB chunks until read returns -1 at end of stream.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                text = outputStream.toString(charset);
            } finally {
                CloseUtils.close(inputStream);
                CloseUtils.close(outputStream);
            }
            this.responseText = text;
            return text;
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, including checked ones such as
            // UnsupportedEncodingException from an unknown charset.
            throw rethrow(throwable);
        }
    }

    @Override
    public String toString() {
        String text = this.responseText;
        return text == null ? super.toString() : text;
    }

    @Override
    public long getLength() {
        String text = this.responseText;
        // Counts chars of the decoded text, not bytes, and is 0 before a successful parse.
        return text == null ? 0L : text.length();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
