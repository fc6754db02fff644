/*
 * Mutable description of one material download: its url, content id, type and name, category id
 * and name, checksum, encryption key and an update flag. A second group of fields holds a record
 * id, material key, version, format, size, path, status and finished, cloud and canceled flags.
 * Nothing is validated or derived: each setter stores its argument as given and each getter
 * returns the stored field. Several fields in the second group have only a setter here, and
 * canceled has only a getter.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.content.Context;

public class DownloadTask {
    /**
     * context
     */
    private Context context;
    /**
     * materials download url
     */
    private String url;

    /**
     * materials id
     */
    private String contentId;

    /**
     * materials type
     */
    private int contentType;

    /**
     * Classification id
     */
    private String categoryId;

    /**
     * Classification name
     */
    private String categoryName;

    /**
     * materials name
     */
    private String contentName;

    /**
     * encryption key
     */
    private String encryptionKey;

    /**
     * checksum
     */
    private String checksum;

    /**
     * update
     */
    private boolean isUpdate;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getUrl() {
        return url;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContentName() {
        return contentName;
    }

    /**
     * Returns the key unmasked, unlike toString, which prints only *** or null.
     */
    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getChecksum() {
        return checksum;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    /**
     * Log text is labelled MaterialsDownloadResourceEvent. Every field is printed, the context
     * through its own toString, except the encryption key, which is masked.
     */
    @Override
    public String toString() {
        return LogBuilder.newStringBuilder("MaterialsDownloadResourceEvent{context=").append(context)
                .append(", url='").append(url).append('\'').append(", contentId='").append(contentId)
                .append('\'').append(", contentType=").append(contentType).append(", categoryId='").append(categoryId)
                .append('\'').append(", categoryName='").append(categoryName).append('\'')
                .append(", contentName='").append(contentName).append('\'').append(", encryptionKey='")
                .append(encryptionKey == null ? "null" : "***").append('\'').append(", checksum='").append(checksum).append('\'')
                .append(", isUpdate=").append(isUpdate).append('}').toString();
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * None of the fields from here on appear in toString, so log lines show only the fields above.
     */
    private String id;
    private String materialKey;
    private String version;
    private String format;
    private long size;
    private String path;
    /**
     * Any int is accepted; no range is checked.
     */
    private int status;
    private boolean finished;
    private boolean fromCloud;
    private boolean canceled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterialKey(String materialKey) {
        this.materialKey = materialKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setFromCloud(boolean fromCloud) {
        this.fromCloud = fromCloud;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
