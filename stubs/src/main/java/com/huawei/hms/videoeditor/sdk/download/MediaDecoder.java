// Stand-in for the video-editor SDK's APNG reader (the HMS Video Editor SDK is not served): reads the chunks
// of an APNG file and gives each frame (fcTL with its IDAT/fdAT data) as a standalone PNG.
package com.huawei.hms.videoeditor.sdk.download;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

public class MediaDecoder {
    private static final byte[] SIGNATURE = {(byte) 137, 80, 78, 71, 13, 10, 26, 10};

    private final List<ApngFrame> frames = new ArrayList<>();
    private final StreamInfo streamInfo;
    private final FrameCounter frameCounter;
    private int next;

    public MediaDecoder(String path) throws FormatNotSupportedException, IOException {
        if (path == null) {
            throw new IllegalArgumentException("path is null");
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            byte[] signature = new byte[8];
            in.readFully(signature);
            if (!Arrays.equals(signature, SIGNATURE)) {
                throw new FormatNotSupportedException("not a PNG file");
            }
            byte[] header = null;
            ByteArrayOutputStream shared = new ByteArrayOutputStream(); // PLTE, tRNS and the like
            int frameCount = -1;
            int[] control = null; // width, height, x, y, delay numerator, delay denominator
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            while (true) {
                int length = in.readInt();
                byte[] typeBytes = new byte[4];
                in.readFully(typeBytes);
                byte[] body = new byte[length];
                in.readFully(body);
                in.readInt(); // CRC
                String type = new String(typeBytes, StandardCharsets.US_ASCII);
                if (type.equals("IHDR")) {
                    header = body;
                } else if (type.equals("acTL")) {
                    frameCount = readInt(body, 0);
                } else if (type.equals("fcTL")) {
                    addFrame(header, shared.toByteArray(), control, data);
                    control = new int[] {readInt(body, 4), readInt(body, 8), readInt(body, 12), readInt(body, 16),
                        readShort(body, 20), readShort(body, 22)};
                } else if (type.equals("IDAT")) {
                    if (control != null) {
                        data.write(body);
                    }
                } else if (type.equals("fdAT")) {
                    data.write(body, 4, body.length - 4);
                } else if (type.equals("IEND")) {
                    addFrame(header, shared.toByteArray(), control, data);
                    break;
                } else if (Character.isLowerCase(type.charAt(0)) || type.equals("PLTE")) {
                    if (control == null && frames.isEmpty()) {
                        writeChunk(shared, type, body);
                    }
                }
            }
            if (header == null || frameCount < 0) {
                throw new FormatNotSupportedException("not an animated PNG");
            }
            streamInfo = new StreamInfo(readInt(header, 0), readInt(header, 4));
            frameCounter = new FrameCounter(Math.min(frameCount, frames.size()));
        }
    }

    private void addFrame(byte[] header, byte[] shared, int[] control, ByteArrayOutputStream data)
            throws IOException {
        if (control == null || header == null || data.size() == 0) {
            data.reset();
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(SIGNATURE);
        byte[] frameHeader = header.clone();
        writeInt(frameHeader, 0, control[0]);
        writeInt(frameHeader, 4, control[1]);
        writeChunk(png, "IHDR", frameHeader);
        png.write(shared);
        writeChunk(png, "IDAT", data.toByteArray());
        writeChunk(png, "IEND", new byte[0]);
        frames.add(new ApngFrame(png.toByteArray(), control[2], control[3], control[4],
            control[5] == 0 ? 100 : control[5]));
        data.reset();
    }

    public StreamInfo getStreamInfo() {
        return streamInfo;
    }

    public FrameCounter getFrameCounter() {
        return frameCounter;
    }

    /** The next frame, or null after the last. */
    public ApngFrame nextFrame() {
        return next < frames.size() ? frames.get(next++) : null;
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        byte[] length = new byte[4];
        writeInt(length, 0, body.length);
        out.write(length);
        out.write(typeBytes);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(body);
        byte[] crcBytes = new byte[4];
        writeInt(crcBytes, 0, (int) crc.getValue());
        out.write(crcBytes);
    }

    private static int readInt(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }

    private static int readShort(byte[] b, int at) {
        return (b[at] & 0xff) << 8 | (b[at + 1] & 0xff);
    }

    private static void writeInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
