/*
 * Holds a template id and an Android Context in one mutable object, filled through setters and
 * read back through getters; toString prints both fields for logging.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.content.Context;

public class DownloadTemplateResourcesEvent {
    /**
     * the context
     */
    private Context context;

    /**
     * the id of the template
     */
    private String templateId;

    public Context getContext() {
        return context;
    }

    public String getTemplateId() {
        return templateId;
    }

    @Override
    public String toString() {
        return "DownloadTemplateResourcesEvent{" + "context=" + context + ", templateId=" + templateId + '}';
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
