// Stand-in for the video-editor SDK's PNG chunk payload (the HMS Video Editor SDK is not served): bytes read
// in order by PngChunkInputStream.
package com.huawei.hms.videoeditor.sdk.download;

public class PngChunkData {
    private final byte[] data;
    private int position;

    public PngChunkData(byte[] data) {
        this.data = data;
    }

    /** Copies up to len unread bytes; fewer when the chunk runs out. */
    public int read(byte[] b, int off, int len) {
        int n = Math.min(len, data.length - position);
        System.arraycopy(data, position, b, off, n);
        position += n;
        return n;
    }

    public int getLength() {
        return data.length;
    }
}
