package com.huawei.hms.videoeditor.humantracking.data;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class ImageData {
    private static final String TAG = "ImageData";

    private byte[] mBuffer;

    private int mWidth;

    private int mHeight;

    private int mRotation;

    private int mFormat;

    private Bitmap mBitmap;

    private String mPoint;

    private boolean mIsVideo;

    /**
     * Copies the input buffer, so later changes to the caller's array do not reach this instance.
     * A null array leaves mBuffer null.
     */
    private ImageData(byte[] data, int width, int height, int rotation, int format, Bitmap bitmap, List<Point> pointList,
                      boolean isVideo) {
        if (data != null) {
            mBuffer = Arrays.copyOf(data, data.length);
        }

        mWidth = width;
        mHeight = height;
        mRotation = rotation;
        mFormat = format;
        if (bitmap != null) {
            mBitmap = bitmap;
        }
        // Flattens the points to "x,y,x,y,...;" with a single trailing semicolon. For example,
        // (1,2),(3,4) becomes "1,2,3,4;". A null or empty list gives "".
        if (pointList != null && pointList.size() > 0) {
            StringBuilder pointBuilder;
            pointBuilder = new StringBuilder();
            for (int index = 0; index < pointList.size() - 1; index++) {
                pointBuilder.append(pointList.get(index).x);
                pointBuilder.append(",");
                pointBuilder.append(pointList.get(index).y);
                pointBuilder.append(",");
            }
            pointBuilder.append(pointList.get(pointList.size() - 1).x);
            pointBuilder.append(",");
            pointBuilder.append(pointList.get(pointList.size() - 1).y);
            pointBuilder.append(";");

            mPoint = pointBuilder.toString();
        } else {
            mPoint = "";
        }
        mIsVideo = isVideo;
    }

    /**
     * Create instance of ImageData.
     *
     * @param data mBuffer of the original image
     * @param width width of the original image
     * @param height height of the original image
     * @param rotation rotation angle of the original image
     * @param format format of the original image
     * @param bitmap bitmap of the original image
     * @param maskPoints points of the body mask for the original image
     * @param isVideo current is video analyzing model if true, different from image analyzing model
     * @return ImageData object of the original image
     */
    public static ImageData createFromFrame(byte[] data, int width, int height, int rotation, int format,
                                            Bitmap bitmap, List<Point> maskPoints, boolean isVideo) {
        // Only a null array is rejected, so this factory can return null. An empty array is
        // accepted, and width, height and format are not checked against its length.
        if (data == null) {
            Log.e(TAG, "Create ImageData failed, byte array is null!");
            return null;
        }
        return new ImageData(data, width, height, rotation, format, bitmap, maskPoints, isVideo);
    }

    /**
     * Get bitmap object of original image.
     *
     * @return Bitmap of original image
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Get frame mBuffer of original frame.
     *
     * @return Frame image mBuffer
     */
    public byte[] getBuffer() {
        // Never returns null. A caller gets a fresh copy, or an empty array when no buffer is
        // held.
        if (mBuffer == null) {
            return new byte[] {};
        }
        return mBuffer.clone();
    }

    /**
     * Get format of original frame.
     *
     * @return Format of original frame
     */
    public int getFormat() {
        return mFormat;
    }

    /**
     * Get height of original frame.
     *
     * @return Height of original frame
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * Get points of image.
     *
     * @return Points array in image
     */
    public String getPoint() {
        return mPoint;
    }

    /**
     * Get rotation angle of original image.
     *
     * @return Rotation angle
     */
    public int getRotation() {
        return mRotation;
    }

    /**
     * Get width of original frame.
     *
     * @return Width of original frame
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * whether is video analyzing model.
     *
     * @return True if current analyzing model is video, otherwise image
     */
    public boolean isVideo() {
        return mIsVideo;
    }
}
