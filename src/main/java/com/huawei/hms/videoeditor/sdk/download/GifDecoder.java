/*
 * Decodes an animated GIF file into full-canvas ARGB_4444 bitmaps, one per image, each paired with
 * its delay. The constructor opens the stream, prepare reads the header, logical screen and global
 * color table, and decode then walks the blocks. A graphic control extension sets disposal,
 * transparency and delay for the next image; each image descriptor is LZW-decoded into color
 * indexes and composited over the previous frame. Per-frame state lives in shared fields, with the
 * last frame's area and disposal kept for the next one. Frames go into a synchronized list and are
 * reported to the listener, and stop suppresses both.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 解码 Gif 的实现类
public class GifDecoder implements Decoder {

    // 日志 TAG
    private final String logTag = GifDecoder.class.getName();

    // 文件输入流对象
    private InputStream input;

    // 解码状态：0 正常，1 格式错误，2 打开失败，-1 解码结束
    private int status;

    /**
     * Canvas size read in prepare; every output bitmap and the pixelsData buffer are width by
     * height, and prepare rejects negative values or a product above Integer.MAX_VALUE.
     */
    private int width; // GIF 的逻辑屏幕宽度
    private int height; // GIF 的逻辑屏幕高度

    // 是否存在全局颜色表标志位
    private boolean globalColorTableFlag;

    // 全局颜色表大小
    private int globalColorTableSize;

    // 背景颜色的颜色表中的索引
    private int backgroundIndex;

    // 背景颜色
    private int backgroundColor;

    // 全局颜色表
    private int[] globalColorTable;

    // 本地颜色表
    private int[] localColorTable;

    /**
     * Offset of the current image inside the canvas, taken from the image descriptor; copied to
     * lastX and lastY after compositing so the next frame can apply disposal 2 to this area.
     */
    private int frameX; // 图像左侧位置
    private int frameY; // 图像顶部位置

    private int frameWidth; // 图像宽度
    private int frameHeight; // 图像高度

    // 当前使用的颜色表
    private int[] activeColorTable;

    // 透明像素的颜色表中的索引
    private int transparentIndex;

    // 当前帧的处置方法 disposal method
    private int disposalMethod;

    // 是否存在本地颜色表标志位
    private boolean localColorTableFlag;

    // 本地颜色表大小
    private int localColorTableSize;

    // 当前帧解码出的颜色索引
    private byte[] pixels;

    // 当前帧是否隔行扫描
    private boolean interlaced;

    // 上一帧的处置方法
    private int lastDisposalMethod;

    // 上一帧的图像左侧位置
    private int lastX;

    // 上一帧的图像顶部位置
    private int lastY;

    // 上一帧的图像宽度
    private int lastWidth;

    // 上一帧的图像高度
    private int lastHeight;

    // 当前帧是否使用透明色
    private boolean hasTransparency;

    // 输出帧延迟（毫秒）
    private int delay;

    // 当前的位图，帧缓冲区
    private Bitmap currentBitmap;

    // 前一个位图
    private Bitmap previousBitmap;

    // 当前帧数
    private int frameCount;
    /**
     * Receives one callback per composited frame and a final one with index -1; set to null by
     * release.
     */
    private FrameCallback listener;
    /**
     * Decoded frames in order, guarded by this instance's monitor in addFrame, getFrame and
     * recycleFrames, and returned by reference from decode, so release also empties the list a
     * caller holds.
     */
    private List<FrameData> frames;

    // 是否调用 stop 标志位，默认为 false
    private boolean stopped = false;

    // LZW 解码用的表
    private byte[] pixelStack;
    /**
     * prefix and suffix form the LZW dictionary: entry k expands to the string of entry prefix[k]
     * followed by the byte suffix[k]; both are allocated once with MaxStackSize entries and reused
     * across frames.
     */
    private short[] prefix;
    private byte[] suffix;
    /**
     * Holds one data sub-block; a length byte is at most 255, so 256 bytes always suffice.
     * blockSize is the length from the last readBlock: 0 at a terminator and -1 at end of stream.
     */
    private byte[] block = new byte[256]; // current data block
    private int blockSize = 0; // block size

    // 上一帧的背景颜色
    private int backgroundPixel;

    /**
     * Opens filePath only when its canonical path, filtered down to the listed characters, is
     * non-empty; otherwise, or if the file is missing, input stays null and decode reports status
     * 2 to the listener.
     */
    public GifDecoder(String filePath, FrameCallback listener) {
        frames = new ArrayList<>();
        try {
            String canonicalPath;
            try {
                canonicalPath = new File(filePath).getCanonicalPath();
            } catch (IOException e) {
                SmartLog.e("FileUtil", "getSavePath IOException");
                canonicalPath = null;
            }
            // 只保留路径中的常规字符
            String savePath;
            if (canonicalPath == null) {
                savePath = "";
            } else {
                // Each character matching the class is kept, so any other character is dropped
                // from savePath; savePath serves only the emptiness test, and the stream opens the
                // given filePath.
                Matcher matcher = Pattern.compile("[0-9a-zA-Z-=\\[\\];',./ ~!@#$%^&*()_+\"{}|:<>?]")
                        .matcher(canonicalPath);
                StringBuilder builder = new StringBuilder();
                while (matcher.find()) {
                    builder.append(matcher.group());
                }
                savePath = builder.toString();
            }
            if (!TextUtils.isEmpty(savePath)) {
                input = new FileInputStream(filePath);
            }
        } catch (FileNotFoundException e) {
            SmartLog.e(logTag, "The gif file is not found. " + e.getMessage());
        }
        this.listener = listener;
    }

    /**
     * Recycles every frame bitmap and clears the list; called from release, after which no frame
     * bitmap can be drawn.
     */
    private synchronized void recycleFrames() {
        if (frames == null) {
            return;
        }
        for (FrameData frameData : frames) {
            if (frameData.bitmap != null) {
                frameData.bitmap.recycle();
                frameData.bitmap = null;
            }
        }
        frames.clear();
    }

    // 是否发生错误
    private boolean hasError() {
        return status != 0;
    }

    // 从输入流读取字节
    private int readByte() {
        // Returns 0 to 255, or -1 at end of stream with status left unchanged; an IOException sets
        // status 1 and returns 0.
        int curByte = 0;
        try {
            curByte = input.read();
        } catch (Exception e) {
            status = 1;
        }
        return curByte;
    }

    /**
     * Reads a length byte, then loops until that many bytes land in block, since one read call may
     * return fewer. Returns the count read, 0 for a terminator or end of stream; a short block
     * sets status 1.
     */
    private int readBlock() {
        blockSize = readByte();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count = 0;
                while (n < blockSize) {
                    count = input.read(block, n, blockSize - n);
                    if (count == -1) {
                        break;
                    }
                    n += count;
                }
            } catch (Exception e) {
                SmartLog.e(logTag, e.getMessage());
            }

            if (n < blockSize) {
                status = 1;
            }
        }
        return n;
    }

    // 读取两个字节
    private int readShort() {
        int int1 = readByte();
        int int2 = readByte();
        // Little-endian: bytes 0x40 then 0x01 give 0x0140 = 320. At end of stream both reads are
        // -1 and the result is -1, which the screen and descriptor checks reject as a format
        // error.
        return int1 | int2 << 8;
    }

    // 跳过可变长度块
    private void skipBlocks() {
        // Consumes sub-blocks until a zero-length terminator, end of stream (blockSize -1) or an
        // error.
        do {
            readBlock();
        } while ((blockSize > 0) && !hasError());
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    /**
     * Runs after prepare: reads blocks until the trailer 0x3B, an error or stop, then closes the
     * stream. Returns the frames list in every case, possibly empty. The stream is opened only in
     * the constructor, so one instance decodes one file once.
     */
    @Override
    public List<FrameData> decode() {
        // 逐帧读取 GIF 内容
        if (input != null) {
            if (!hasError()) {
                boolean isEnd = false;
                // stopped is checked once per block, so a stop takes effect after the current
                // image is finished.
                while (!isEnd && !hasError() && !stopped) {
                    int code = readByte();
                    switch (code) {
                        // 图像分隔符
                        case 0x2C:
                            frameX = readShort(); // (子)图像左侧位置
                            frameY = readShort(); //  (子)图像顶部位置
                            frameWidth = readShort(); // 子图像宽度
                            frameHeight = readShort(); // 子图像高度
                            // readShort yields -1 at end of stream, so a truncated descriptor
                            // fails here; the long product keeps frameWidth * frameHeight from
                            // overflowing before the comparison.
                            if (frameX < 0 || frameY < 0 || frameWidth < 0 || frameHeight < 0
                                    || (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
                                status = 1;
                                break;
                            }
                            int packed = readByte();
                            localColorTableFlag = (packed & 0x80) != 0; // 1 - local color table present, 0 - no local color table
                            interlaced = (packed & 0x40) != 0; // 0 - it is not, 1 - it is
                            // The low three bits N give 2 << N entries: N = 0 gives 2 colors, N =
                            // 7 gives 256.
                            localColorTableSize = 2 << (packed & 0x07); // 2 << N
                            if (localColorTableFlag) {
                                // 如果存在本地颜色表标志位
                                activeColorTable = localColorTable = readColorTable(localColorTableSize);
                            } else {
                                // 没有本地颜色表，使用全局颜色表
                                activeColorTable = globalColorTable;
                                // With no local table, a background index equal to the transparent
                                // index makes the background fully transparent (0) for a later
                                // disposal 2.
                                if (backgroundIndex == transparentIndex) {
                                    backgroundColor = 0;
                                }
                            }
                            int save = 0;
                            // A frame with neither a local nor a global table is a format error.
                            // Otherwise the transparent entry is zeroed only while this frame is
                            // composited and restored afterwards, since it may be the shared
                            // global table; the copy loop skips color 0, leaving the pixel
                            // underneath.
                            if (activeColorTable == null) {
                                status = 1;
                            } else if (hasTransparency) {
                                save = activeColorTable[transparentIndex];
                                activeColorTable[transparentIndex] = 0;
                            }

                            if (!hasError()) {
                                // decodeImageData fills pixels with frameWidth * frameHeight
                                // indexes; skipBlocks then consumes any sub-blocks left after the
                                // end code, up to the terminator.
                                decodeImageData();
                                skipBlocks();
                                if (hasError()) {
                                    break;
                                }
                                currentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                                // A new int array is all 0, fully transparent, which is the
                                // starting canvas when the previous frame had disposal 0 (no
                                // control extension) or no previous bitmap exists.
                                int[] pixelsData = new int[width * height];
                                int i;
                                int pass;
                                // lastDisposalMethod 1 keeps the previous canvas, 2 clears the
                                // previous frame's area, 3 starts from the frame before the
                                // previous one: with 3 frames decoded, frameCount is 3 and index 1
                                // is used.
                                if (lastDisposalMethod > 0) {
                                    if (lastDisposalMethod == 3) {
                                        // 恢复到上一帧
                                        int n = frameCount - 2;
                                        if (n >= 0) {
                                            FrameData frameData = getFrame(n);
                                            previousBitmap = frameData == null ? null : frameData.bitmap;
                                        } else {
                                            previousBitmap = null;
                                        }
                                    }

                                    // 恢复到上一帧或背景
                                    if (previousBitmap != null) {
                                        // 复制所有图片数据
                                        previousBitmap.getPixels(pixelsData, 0, width, 0, 0, width, height);

                                        // Fills the last frame's rectangle row by row with 0 when
                                        // this frame uses transparency, or backgroundPixel
                                        // otherwise; a row past the canvas bottom ends the loop
                                        // and each row is clipped at the right edge, e.g. width
                                        // 100, lastX 90, lastWidth 20 fills 10 pixels.
                                        if (lastDisposalMethod == 2) {
                                            // 有透明色时用透明填充，否则用背景色
                                            if (!hasTransparency) {
                                                pass = backgroundPixel;
                                            } else {
                                                pass = 0;
                                            }
                                            // 按上一帧的区域逐行填充
                                            for (int pointY = 0; pointY < lastHeight; pointY++) {
                                                int row = lastY + pointY;
                                                if (row >= height) {
                                                    break;
                                                }
                                                int topLeft = lastX + row * width;
                                                int rightDown = topLeft + Math.min(lastWidth, width - lastX);
                                                for (; topLeft < rightDown; topLeft++) {
                                                    pixelsData[topLeft] = pass;
                                                }
                                            }
                                        }
                                    }
                                }

                                // Interlaced images store rows in four passes: every 8th row from
                                // 0, every 8th from 4, every 4th from 2, every 2nd from 1. i is
                                // the next destination row and jumps to the next pass's start once
                                // it reaches frameHeight; for frameHeight 10 source rows land on
                                // 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
                                i = 0;
                                int ih;
                                pass = 1;
                                int inc = 8; // 隔行扫描时的行步长
                                for (ih = 0; ih < frameHeight; ih++) {
                                    int line = ih;
                                    if (interlaced) {
                                        if (i >= frameHeight) {
                                            pass++;
                                            switch (pass) {
                                                case 2:
                                                    i = 4;
                                                    break;

                                                case 3:
                                                    i = 2;
                                                    inc = 4;
                                                    break;

                                                case 4:
                                                    i = 1;
                                                    inc = 2;
                                                    break;

                                                default:
                                                    i = 0;
                                                    inc = 0;
                                            }
                                        }
                                        line = i;
                                        i += inc;
                                    }
                                    line += frameY;
                                    // Rows below the canvas are skipped and dlim clips a row at
                                    // the canvas's right edge; sx starts each source row at ih *
                                    // frameWidth, so clipped pixels are simply not read.
                                    if (line < height) {
                                        int lineStart = width * line; // 目标行在像素缓冲区中的起点
                                        int dx = lineStart + frameX; // 对齐到帧的左侧
                                        int dlim = dx + frameWidth; // 本行帧区域的末尾
                                        if (lineStart + width < dlim) {
                                            dlim = lineStart + width; // 不超出画布宽度
                                        }
                                        int sx = ih * frameWidth; // 源数据中本行的起点
                                        while (dx < dlim) {
                                            // The index is masked to 0..255 and activeColorTable
                                            // always has 256 entries, so any index is in range;
                                            // entries beyond the table's real size are 0 and, like
                                            // the zeroed transparent entry, leave the underlying
                                            // pixel.
                                            int index = pixels[sx++] & 0xff;
                                            int col = activeColorTable[index]; // 获取颜色值
                                            if (col != 0) {
                                                pixelsData[dx] = col;
                                            }
                                            dx++;
                                        }
                                    }
                                }

                                // The composited buffer becomes this frame's bitmap; it is also
                                // kept as previousBitmap so the next frame is drawn over it.
                                currentBitmap = Bitmap.createBitmap(pixelsData, width, height, Bitmap.Config.ARGB_4444);
                                FrameData frameData = new FrameData(currentBitmap, delay);
                                addFrame(frameData);
                                // frameCount is incremented before notifying, so the listener
                                // receives 1 for the first frame, while the final completion
                                // callback uses -1.
                                frameCount++;
                                if (hasTransparency) {
                                    activeColorTable[transparentIndex] = save;
                                }

                                // 重置当前图像的状态
                                lastDisposalMethod = disposalMethod;
                                lastX = frameX;
                                lastY = frameY;
                                lastWidth = frameWidth;
                                lastHeight = frameHeight;
                                previousBitmap = currentBitmap;
                                backgroundPixel = backgroundColor;
                                resetFrame();

                                // 向监听器发送帧接收事件
                                notifyListener(true, frameCount, frameData);
                            }
                            break;
                        case 0x21:
                            code = readByte();
                            switch (code) {
                                // 图形控制扩展
                                case 0xf9:
                                    readByte(); // 块大小
                                    int packedFields = readByte();
                                    disposalMethod = (packedFields & 0x1c) >> 2; // disposal method
                                    if (disposalMethod == 0) {
                                        disposalMethod = 1; // 元素 1 - without decomposition
                                    }
                                    hasTransparency = (packedFields & 1) != 0;
                                    // The delay is stored in hundredths of a second: 5 becomes 50
                                    // ms.
                                    delay = readShort() * 10; // 延迟时间
                                    transparentIndex = readByte() & 0xff; // 透明色索引
                                    // Consumes the block terminator.
                                    readByte();
                                    break;
                                // 应用程序扩展
                                case 0xff:
                                    // The first sub-block holds the 11-byte application
                                    // identifier; both branches then consume the remaining
                                    // sub-blocks up to the terminator, so loop data is read but
                                    // not stored.
                                    readBlock();
                                    StringBuilder app = new StringBuilder();
                                    for (int i = 0; i < 11; i++) {
                                        // 应用程序标识 8 + 认证码 3
                                        app.append((char) block[i]);
                                    }
                                    String gifExtensionIdentifyContent = "NETSCAPE2.0";
                                    if (app.toString().equals(gifExtensionIdentifyContent)) {
                                        // 读取子块，循环次数不使用
                                        do {
                                            readBlock();
                                        } while (blockSize > 0 && !hasError());
                                    } else {
                                        skipBlocks();
                                    }
                                    break;
                                // Any other extension label is skipped sub-block by sub-block.
                                default:
                                    skipBlocks();
                                    break;
                            }
                            break;
                        // GIF 结束
                        case 0x3B:
                            isEnd = true;
                            break;
                        // Stray zero bytes between blocks are ignored; any other byte, including
                        // -1 at end of stream before a trailer, sets status 1 and ends the loop.
                        case 0x00:
                            break;
                        default:
                            status = 1;
                    }
                }
                if (frameCount < 0) {
                    status = 1;
                    notifyListener(false, -1, null);
                } else {
                    // Marks decoding as finished (-1) and sends a completion callback with index
                    // -1 and no frame.
                    status = -1;
                    notifyListener(true, -1, null);
                }
            }
            // Closed whether or not the loop ended on an error.
            try {
                input.close();
            } catch (Exception e) {
                SmartLog.e(logTag, e.getMessage());
            }
        } else {
            // No stream was opened in the constructor: status 2 and a failure callback with index
            // -1.
            status = 2;
            notifyListener(false, -1, null);
        }
        return frames;
    }

    /**
     * Must run before decode: resets status, frame count and color tables, then reads the 6-byte
     * signature, which must start with GIF in any letter case, and the logical screen descriptor
     * whose width and height size every frame bitmap. Returns at once when no stream was opened.
     */
    @Override
    public void prepare() {
        stopped = false;
        status = 0;
        frameCount = 0;
        globalColorTable = null;
        localColorTable = null;
        if (input == null) {
            return;
        }
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            id.append((char) readByte());
        }
        SmartLog.i(logTag, "header: " + id);
        if (!id.toString().toUpperCase(Locale.ENGLISH).startsWith("GIF")) {
            status = 1;
        } else {
            // 获取逻辑屏幕参数
            width = readShort();
            height = readShort();
            if (width < 0 || height < 0 || (long) width * height > Integer.MAX_VALUE) {
                status = 1;
                return;
            }
            int packed = readByte();
            globalColorTableFlag = (packed & 0x80) != 0; // 1 - global color table present, 0 - absent
            // Same encoding as the local table size: N = 7 gives 256 colors.
            globalColorTableSize = 2 << (packed & 7); // 2 << N
            backgroundIndex = readByte();
            readByte(); // 像素宽高比，不使用
            if (globalColorTableFlag && !hasError()) {
                globalColorTable = readColorTable(globalColorTableSize);
                // backgroundColor is set only for an index inside the table array; otherwise it
                // keeps its earlier value, 0 on a new instance.
                if (globalColorTable != null && backgroundIndex >= 0 && backgroundIndex < globalColorTable.length) {
                    backgroundColor = globalColorTable[backgroundIndex];
                }
            }
        }
    }

    /**
     * Recycles all frame bitmaps, clears the list decode returned, drops the listener and closes
     * the stream; frames from decode must not be used afterwards.
     */
    @Override
    public void release() {
        recycleFrames();
        listener = null;
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                SmartLog.e(logTag, "Fail to close in. " + e.getMessage());
            } finally {
                input = null;
            }
        }
    }

    /**
     * Only sets a flag: the decode loop checks it between blocks, and addFrame and notifyListener
     * do nothing once it is set, so frames decoded after stop are neither stored nor reported.
     */
    @Override
    public void stop() {
        stopped = true;
    }

    // 读取颜色表作为数组
    private int[] readColorTable(int ncolors) {
        // Each entry is three bytes r, g, b packed as opaque ARGB; e.g. 255, 128, 0 gives
        // 0xFFFF8000. A short read sets status 1 and returns null, which both callers turn into a
        // missing table.
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];
        int n = 0;
        try {
            n = input.read(c);
        } catch (Exception e) {
            SmartLog.e(logTag, e.getMessage());
        }
        if (n < nbytes) {
            status = 1;
        } else {
            // Sized 256 whatever ncolors is, so any 8-bit pixel index is a valid array index;
            // unused slots stay 0.
            tab = new int[256]; // max size to avoid bounds checks
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = (c[j++] & 0xff);
                int g = (c[j++] & 0xff);
                int b = (c[j++] & 0xff);
                tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return tab;
    }

    // 按序号获取已解码的帧
    public synchronized FrameData getFrame(int n) {
        // Returns null for an index outside the list; decode uses this for disposal 3.
        FrameData frameData = null;
        if (frames != null && n >= 0 && n < frames.size()) {
            frameData = frames.get(n);
        }
        return frameData;
    }

    private void notifyListener(boolean isParserOk, int frameIndex, FrameData frameData) {
        // Callbacks are dropped after stop or release.
        if (listener != null && !stopped) {
            listener.onFrameDecoded(isParserOk, frameIndex, frameData);
        }
    }

    /**
     * Synchronized with getFrame and recycleFrames on this instance; frames arriving after stop
     * are discarded.
     */
    private synchronized void addFrame(FrameData frameData) {
        if (frames != null && !stopped) {
            frames.add(frameData);
        }
    }

    /**
     * 图像数据块
     * <p>读取一个或多个图像数据子块，按 LZW 解码为颜色索引，存入 pixels。
     */
    private void decodeImageData() {
        int nullCode = -1;
        int npix = frameWidth * frameHeight;
        int available, clear, codeMask, codeSize, endOfInformation, inCode, oldCode, bits, code, count, i, datum, pixelIdx, topSlot, first;
        int bi = 0;
        int dataSize;
        // prefix, suffix, pixelStack 为解码器工作表
        if (pixels == null || pixels.length < npix) {
            pixels = new byte[npix]; // allocate new pixel array
        }
        if (prefix == null) {
            prefix = new short[MaxStackSize];
        }
        if (suffix == null) {
            suffix = new byte[MaxStackSize];
        }
        if (pixelStack == null) {
            pixelStack = new byte[MaxStackSize + 1];
        }
        // 初始化 GIF 数据流解码器，读取最小代码大小
        dataSize = readByte();
        if (dataSize < 0 || dataSize > 11) {
            // LZW 代码最多 12 位
            status = 1;
            return;
        }
        // For dataSize 8: clear code 256, end code 257, first free slot 258, code size 9 bits,
        // mask 511.
        clear = 1 << dataSize;
        endOfInformation = clear + 1;
        available = clear + 2;
        oldCode = nullCode;
        codeSize = dataSize + 1;
        codeMask = (1 << codeSize) - 1;
        // Codes below clear are single-byte roots whose suffix is the byte itself.
        for (code = 0; code < clear; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }
        datum = bits = count = first = topSlot = pixelIdx = 0;
        for (i = 0; i < npix; ) {
            // topSlot 0 means no pending output bytes, so a new code must be read; otherwise the
            // pass only pops one byte.
            if (topSlot == 0) {
                if (bits < codeSize) {
                    // 位数不够时再读取一个字节
                    if (count == 0) {
                        // 读取下一个数据子块
                        count = readBlock();
                        // A zero-length sub-block or end of stream ends decoding; unfilled pixels
                        // are zeroed after the loop.
                        if (count <= 0)
                            break;
                        bi = 0;
                    }
                    // Bytes enter datum above the bits already held, so codes are read least
                    // significant bit first across byte and sub-block boundaries.
                    datum += (block[bi] & 0xff) << bits;
                    bits += 8;
                    bi++;
                    count--;
                    continue;
                }
                // 获取接下来的代码
                code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;
                // 检查错误或结束代码
                if (code > available || code == endOfInformation)
                    break;
                if (code == clear) {
                    // 重置解码程序
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = nullCode;
                    continue;
                }
                // 清除代码后的第一个代码
                if (oldCode == nullCode) {
                    pixelStack[topSlot++] = suffix[code];
                    oldCode = code;
                    first = code;
                    continue;
                }
                inCode = code;
                // 代码尚未在表中
                if (code == available) {
                    pixelStack[topSlot++] = (byte) first;
                    code = oldCode;
                }

                // Walks the prefix chain pushing suffix bytes, which yields the string reversed;
                // popping restores order. The chain ends at a root code whose byte becomes first.
                while (code > clear) {
                    pixelStack[topSlot++] = suffix[code];
                    code = prefix[code];
                }

                first = (suffix[code]) & 0xff;

                // 表已满时停止解码
                if (available >= MaxStackSize) {
                    break;
                }
                pixelStack[topSlot++] = (byte) first;
                // The new entry is the previous string plus the first byte of the current one.
                prefix[available] = (short) oldCode;
                suffix[available] = (byte) first;
                available++;

                // 达到当前代码位数上限时增加位数
                if (((available & codeMask) == 0) && (available < MaxStackSize)) {
                    codeSize += 1;
                    codeMask += available;
                }
                oldCode = inCode;
            }
            // 从堆栈弹出像素
            topSlot--;
            pixels[pixelIdx++] = pixelStack[topSlot];
            i++;
        }
        for (i = pixelIdx; i < npix; i++) {
            pixels[i] = 0; // clear missing pixels
        }
    }

    /**
     * LZW dictionary size for 12-bit codes; pixelStack has one extra slot.
     */
    private static final int MaxStackSize = 4096;

    // 重置了帧的参数。
    private void resetFrame() {
        disposalMethod = 0;
        hasTransparency = false;
        delay = 0;
        // Dropping the local table makes the next image fall back to the global one unless it
        // brings its own.
        localColorTable = null;
    }


}
