/*
 * Streams a PNG built from three regions that are read in sequence. First comes an in-memory
 * buffer with the signature, a 25-byte header and editable chunks, then the PngChunkData streams
 * added through addChunk, then a fixed IEND trailer. Callers fill the header with setHeader and
 * writeSizeAndCrc and edit buffer chunks with updateChunk, then call addChunk, since only addChunk
 * recomputes where the trailer starts. resetPosition rewinds for another pass, and only the bulk
 * read is supported.
 */
package com.huawei.hms.videoeditor.sdk.download;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.CRC32;

public class PngChunkInputStream extends InputStream {

    private static final byte[] PNG_SIGNATURE =
            new byte[]{(byte) 137, (byte) 80, (byte) 78, (byte) 71, (byte) 13, (byte) 10, (byte) 26, (byte) 10};
    public static final int signatureLength = PNG_SIGNATURE.length;
    private static final byte[] iendChunk = new byte[]{0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 174, 'B', (byte) 96, (byte) 130};
    public static final int iendChunkLength = iendChunk.length;
    /**
     * With the 8-byte signature, width at 16 and height at 20 follow the header's 4-byte length
     * and 4-byte type, and the CRC at 29 follows its 13 data bytes.
     */
    public static final int widthOffset = 8 + signatureLength;
    public static final int heightOffset = 12 + signatureLength;
    public static final int crcOffset = 21 + signatureLength;

    /**
     * May be longer than bufferLength after a chunk shrinks; only the first bufferLength bytes are
     * streamed.
     */
    private byte[] buffer;
    private int bufferLength;
    private int readPosition;
    private int totalLength;
    private int chunkIndex;
    private int iendStart;
    private CRC32 crc;
    /**
     * Head of the linked list of buffer chunks, kept in buffer order.
     */
    private PngChunk currentChunk;

    private ArrayList<PngChunkData> chunks;

    public PngChunkInputStream() {
        buffer = new byte[25 + signatureLength];
        bufferLength = 25 + signatureLength;
        readPosition = 0;
        totalLength = 0;
        crc = new CRC32();
        chunks = new ArrayList<>(3);
        System.arraycopy(PNG_SIGNATURE, 0, buffer, 0, signatureLength);
    }

    void setHeader(byte[] headerData) {
        // Copies exactly 25 bytes after the signature, so headerData needs at least 25 bytes.
        System.arraycopy(headerData, 0, buffer, signatureLength, 25);
    }

    @Override
    public int read() throws IOException {
        throw new UnsupportedOperationException("not support read by byte because of low performance");
    }

    /**
     * iendStart and totalLength keep their values until the next addChunk.
     */
    void clearChunks() {
        chunks.clear();
        chunkIndex = 0;
        readPosition = 0;
    }

    void resetPosition() {
        chunkIndex = 0;
        readPosition = 0;
    }

    /**
     * Replaces the bytes of the buffer chunk with this id. If the id is absent, it first appends a
     * new empty chunk after the last one, or at offset 33 when there is none. Later bytes shift by
     * the size change: a 10-byte chunk at 33 set to 14 bytes moves the bytes at 43 to 47 and adds
     * 4 to each later chunk's start. Empty data unlinks the chunk.
     */
    void updateChunk(int chunkId, byte[] data) {
        PngChunk currChunk = currentChunk;
        PngChunk lastChunk = currentChunk;
        while (true) {
            if (currChunk == null) {
                currChunk = new PngChunk(chunkId);
                if (lastChunk != null) {
                    currChunk.prevChunk = lastChunk;
                    lastChunk.nextChunk = currChunk;
                    currChunk.chunkStart = lastChunk.chunkStart + lastChunk.chunkLength;
                } else {
                    currentChunk = currChunk;
                    currChunk.chunkStart = signatureLength + 25;
                }
                break;
            } else if (currChunk.chunkId == chunkId) {
                break;
            }
            if (currChunk.nextChunk == null) {
                lastChunk = currChunk;
            }
            currChunk = currChunk.nextChunk;
        }
        byte[] origin = buffer;
        int len = data.length - currChunk.chunkLength;
        bufferLength += len;
        int start = currChunk.chunkStart;
        int end = currChunk.chunkStart + currChunk.chunkLength;
        if (len > 0 && buffer.length < bufferLength) {
            buffer = new byte[bufferLength];
            System.arraycopy(origin, 0, buffer, 0, start);
        }
        if (len != 0) {
            System.arraycopy(origin, end, buffer, end + len, bufferLength - len - end);
            PngChunk nextChunk = currChunk.nextChunk;
            while (nextChunk != null) {
                nextChunk.chunkStart += len;
                nextChunk = nextChunk.nextChunk;
            }
            currChunk.chunkLength = data.length;
        }
        System.arraycopy(data, 0, buffer, currChunk.chunkStart, data.length);
        // Its bytes were already removed by the shift above, so only the list links change.
        if (data.length == 0) {
            if (currChunk == currentChunk) {
                currentChunk = currChunk.nextChunk;
                if (currentChunk != null) {
                    currentChunk.prevChunk = null;
                }
            } else {
                lastChunk = currChunk.prevChunk;
                lastChunk.nextChunk = currChunk.nextChunk;
                lastChunk = lastChunk.nextChunk;
                if (lastChunk != null) {
                    lastChunk.prevChunk = currChunk.prevChunk;
                }
            }
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int remain = totalLength - readPosition;
        if (remain <= 0) {
            return -1;
        } else if (remain <= len) {
            len = remain;
        }
        int total = off + len;
        int need = len;
        while (need > 0) {
            int buffEnd;
            int p = readPosition;
            if (p < bufferLength) {
                buffEnd = bufferLength;
                int l = buffEnd - p;
                if (need < l) {
                    l = need;
                }
                System.arraycopy(buffer, p, b, total - need, l);
                remain = l;
            } else if (p >= iendStart) {
                int l = totalLength - p;
                if (need < l) {
                    l = need;
                }
                System.arraycopy(iendChunk, p - iendStart, b, total - need, l);
                remain = l;
            } else {
                int l = iendStart - p;
                if (need < l) {
                    l = need;
                }
                PngChunkData chunk = chunks.get(chunkIndex);
                int readCount = chunk.read(b, total - need, l);
                // A short read means the current chunk is exhausted
                if (readCount < l) {
                    chunkIndex += 1;
                    l = readCount;
                }
                remain = l;
            }

            need -= remain;
            readPosition += remain;
        }

        // Returns the clamped count; -1 is returned only once readPosition reaches totalLength.
        return len;
    }

    /**
     * iendStart is bufferLength plus every added chunk's length, so the streamed chunks start
     * right after the buffer.
     */
    void addChunk(PngChunkData chunk) {
        chunks.add(chunk);
        iendStart = bufferLength;
        for (PngChunkData png : chunks) {
            iendStart += png.getLength();
        }
        totalLength = iendStart + iendChunkLength;
    }

    void writeSizeAndCrc(int width, int height) {
        writeInt(width, buffer, widthOffset);
        writeInt(height, buffer, heightOffset);
        crc.reset();
        // The CRC covers the 4-byte type and the 13 data bytes, 17 bytes from offset 12, and is
        // stored at 29.
        crc.update(buffer, widthOffset - 4, crcOffset - widthOffset + 4);
        writeInt((int) crc.getValue(), buffer, crcOffset);
    }

    public static void writeInt(int v, byte[] bytes, int start) {
        bytes[start] = (byte) (v >> 24 & 0xff);
        bytes[(start + 1)] = (byte) (v >> 16 & 0xff);
        bytes[(start + 2)] = (byte) (v >> 8 & 0xff);
        bytes[(start + 3)] = (byte) (v & 0xff);
    }

    /**
     * Node for a chunk kept in buffer; chunkStart is its absolute offset in buffer and chunkLength
     * its byte count.
     */
    private static class PngChunk {

        private int chunkId;

        int chunkStart;

        int chunkLength;

        PngChunk prevChunk;

        PngChunk nextChunk;

        public PngChunk(final int chunkId) {
            this.chunkId = chunkId;
        }
    }
}
