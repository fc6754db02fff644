/*
 * Stores one license string per SDK name under the app's private files directory, in a
 * prefix-named folder, then a subfolder named by sdkName, holding a file named "license".
 * getLicenseFile creates that folder chain and file on demand and returns null on any failure, so
 * writeLicense and readLicense turn that null into false or "". Reading and writing go through
 * SecureFileIo. deleteLicense builds the same path directly and removes only the file, leaving the
 * folders in place.
 */
package com.huawei.hms.videoeditor.license;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.videoeditor.common.agc.AgcConfig;
import com.huawei.hms.videoeditor.sdk.download.LogBuilder;
import com.huawei.hms.videoeditor.sdk.download.SecureFileIo;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;

/**
 * License file manager
 *
 */
public class LicenseFileManager {
    private static final String TAG = "FileManager";

    /**
     * Evaluated once when the class loads, so a later change to the configured file prefix does
     * not move the folder.
     */
    private static final String LICENSE_FOLDER_NAME = AgcConfig.getInstance().getFilePrefix() + "HuaweiLic";

    private String sdkName;

    private Context context;

    /**
     * Instantiation manager
     *
     * @param context Context
     * @param sdkName SDK Name
     */
    public LicenseFileManager(Context context, String sdkName) {
        this.context = context;
        this.sdkName = sdkName;
    }

    /**
     * Creates missing directories with mkdirs and then an empty license file, logging and
     * returning null if any step fails; an existing file is returned as it is, so repeated calls
     * give the same file.
     */
    private File getLicenseFile() {
        String licensePath = context.getFilesDir() + File.separator + LICENSE_FOLDER_NAME;
        File file = new File(licensePath);
        if (!file.exists() && !file.mkdirs()) {
            SmartLog.e(TAG, "mkdir licenseFolder failed");
            return null;
        }
        File subfolder = new File(licensePath + File.separator + sdkName);
        if (!subfolder.exists() && !subfolder.mkdirs()) {
            SmartLog.e(TAG, "mkdir sdkFolder failed");
            return null;
        }
        File licenseFile = new File(subfolder + File.separator + "license");
        if (!licenseFile.exists()) {
            try {
                if (!licenseFile.createNewFile()) {
                    SmartLog.i(TAG, "createLicenseFile createNewFile failed");
                    return null;
                }
            } catch (IOException e) {
                LogBuilder.logError(e, LogBuilder.newStringBuilder("createLicenseFile createNewFile failed: "), TAG);
                return null;
            }
        }
        return licenseFile;
    }

    /**
     * Write license to local device
     *
     * @param licenseStr License information
     * @return Boolean of write status
     */
    public boolean writeLicense(String licenseStr) {
        File licenseFile = getLicenseFile();
        if (licenseFile == null) {
            return false;
        }

        return SecureFileIo.writeFile(licenseFile, licenseStr);
    }

    /**
     * Delete existing license information
     */
    public void deleteLicense() {
        // Builds the path without getLicenseFile so that deleting never creates folders or an
        // empty file; a file that does not exist is ignored.
        String licensePath = context.getFilesDir() + File.separator + LICENSE_FOLDER_NAME + File.separator + sdkName;
        File file = new File(licensePath + File.separator + "license");
        if (file.exists() && !file.delete()) {
            Log.w(TAG, "tryDeleteLicenseFile failed");
        }
    }

    /**
     * Read local device license information
     *
     * @return License content, or an empty string if unavailable
     */
    public String readLicense() {
        String licensePath = context.getFilesDir() + File.separator + LICENSE_FOLDER_NAME + File.separator + sdkName;
        File file = new File(licensePath + File.separator + "license");
        // Checked before getLicenseFile, which would otherwise create an empty file; a license
        // that was never written returns "" without creating anything.
        if (!file.exists()) {
            SmartLog.e(TAG, "readLicenseFromFile license is not exist");
            return "";
        }
        File licenseFile = getLicenseFile();
        if (licenseFile == null) {
            SmartLog.e(TAG, "readLicenseFromFile createOrGetLicenseFile");
            return "";
        }

        return SecureFileIo.readFile(licenseFile);
    }
}
