/*
 * Stores records of downloaded cut materials in the local database and reads them back as
 * MaterialsCutContent objects. A weak reference to the application context gates every operation
 * except the reflective type check: once it is cleared, the methods return false or an empty
 * result. Saving copies fields into a bean and inserts it. A lookup by id deletes the record when
 * its unzipped path no longer exists. Deleting removes the zip file and then the unzipped file
 * before the row. A lookup by type first checks the type against the Integer constants declared in
 * MaterialsCutContentType.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContentType;
import com.huawei.hms.videoeditor.sdk.store.database.DBManager;
import com.huawei.hms.videoeditor.sdk.store.database.bean.materials.MaterialsCutContentBean;
import com.huawei.hms.videoeditor.sdk.store.database.dao.MaterialsCutContentBeanDao;
import com.huawei.hms.videoeditor.sdk.util.AudioUtil;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class MaterialStatsReporter {

    /**
     * Weak reference, so this object does not keep the context alive. Each method checks both the
     * reference and its referent.
     */
    private WeakReference<Context> context;

    public MaterialStatsReporter() {
        context = new WeakReference<>(HVEEditorLibraryApplication.getContext());
    }

    /**
     * Returns false when the context is gone or cutContent is null. The int type is widened to
     * long for the bean. An id of -1 from insertOrReplace counts as failure, and any other id
     * counts as success.
     */
    public boolean saveMaterialsCutContent(MaterialsCutContent cutContent) {
        if (context == null || context.get() == null) {
            return false;
        }
        if (cutContent == null) {
            return false;
        }
        MaterialsCutContentBean bean = new MaterialsCutContentBean();
        bean.setContentId(cutContent.getContentId());
        bean.setContentName(cutContent.getContentName());
        bean.setDuration(cutContent.getDuration());
        bean.setType((long) cutContent.getType());
        bean.setDownloadUrl(cutContent.getDownloadUrl());
        bean.setLocalUnzipPath(cutContent.getLocalUnzipPath());
        bean.setLocalZipPath(cutContent.getLocalZipPath());
        bean.setPreviewUrl(cutContent.getPreviewUrl());
        bean.setSdkVersion(cutContent.getSdkVersion());
        bean.setUpdateTime(cutContent.getUpdateTime());
        bean.setSegments(cutContent.getSegments());
        bean.setCategoryName(cutContent.getCategoryName());

        Long id = DBManager.getInstance().insertOrReplace(bean);
        return id != -1L;
    }

    /**
     * Never returns null. An empty id, a cleared context or no matching row gives an empty
     * MaterialsCutContent. When several rows match, only the first is used.
     */
    public MaterialsCutContent queryMaterialsCutContentById(String contentId) throws ClassCastException {
        if (TextUtils.isEmpty(contentId)) {
            SmartLog.e("MaterialsLocalManager", "queryMaterialsCutContentById fail because " + "contentId is empty");
            return new MaterialsCutContent();
        }
        if (context == null || context.get() == null) {
            return new MaterialsCutContent();
        }
        List<WhereCondition> conditions = new ArrayList<>();
        conditions.add(MaterialsCutContentBeanDao.Properties.CONTENT_ID.eq(contentId));
        List<MaterialsCutContentBean> beans = DBManager.getInstance()
            .queryByCondition(MaterialsCutContentBean.class, conditions);
        MaterialsCutContent cutContent = new MaterialsCutContent();
        if (beans != null && beans.size() > 0) {
            MaterialsCutContentBean bean = beans.get(0);
            String localFilePath = bean.getLocalUnzipPath();
            // When the unzipped path no longer exists, deleteMaterialsCutContent removes the row
            // and its files, and the empty object is returned. The type is copied only when the
            // bean's Long is non-null.
            if (AudioUtil.isFileExists(localFilePath)) {
                cutContent.setContentId(bean.getContentId());
                cutContent.setContentName(bean.getContentName());
                cutContent.setDuration(bean.getDuration());
                cutContent.setLocalZipPath(bean.getLocalZipPath());
                cutContent.setLocalUnzipPath(bean.getLocalUnzipPath());
                cutContent.setSegments(bean.getSegments());
                cutContent.setDownloadUrl(bean.getDownloadUrl());
                cutContent.setPreviewUrl(bean.getPreviewUrl());
                cutContent.setUpdateTime(bean.getUpdateTime());
                cutContent.setCategoryName(bean.getCategoryName());
                Long type = bean.getType();
                if (type != null) {
                    cutContent.setType(type.intValue());
                }
            } else {
                deleteMaterialsCutContent(contentId);
            }
        }
        return cutContent;
    }

    /**
     * Returns true only when a row was found, its unzip path is non-empty and the row was deleted.
     * With an empty unzip path it returns false after the zip file has already been deleted, and
     * the row stays.
     */
    public boolean deleteMaterialsCutContent(String contentId) {
        if (TextUtils.isEmpty(contentId)) {
            SmartLog.e("MaterialsLocalManager", "deleteMaterialsCutContent fail because " + "contentId is empty");
            return false;
        }
        if (context == null || context.get() == null) {
            return false;
        }
        List<WhereCondition> conditions = new ArrayList<>();
        conditions.add(MaterialsCutContentBeanDao.Properties.CONTENT_ID.eq(contentId));
        List<MaterialsCutContentBean> beans = DBManager.getInstance()
            .queryByCondition(MaterialsCutContentBean.class, conditions);
        if (beans != null && beans.size() > 0) {
            String localZipUrl = beans.get(0).getLocalZipPath();
            AudioUtil.deleteFile(context.get(), localZipUrl);
            String localFileUrl = beans.get(0).getLocalUnzipPath();
            if (TextUtils.isEmpty(localFileUrl)) {
                return false;
            }
            AudioUtil.deleteFile(context.get(), localFileUrl);
            DBManager.getInstance().delete(beans.get(0));
            return true;
        }
        return false;
    }

    public List<MaterialsCutContent> queryMaterialsCutContentByType(int type) throws ClassCastException {
        // Collects the value of each declared field of MaterialsCutContentType whose value is an
        // Integer. For static fields Field.get ignores its argument.
        Field[] fields = MaterialsCutContentType.class.getDeclaredFields();
        List<Integer> types = new ArrayList<>();
        try {
            for (Field field : fields) {
                Object value = field.get(field.getName());
                if (value instanceof Integer) {
                    types.add((Integer) value);
                }
            }
        } catch (IllegalAccessException e) {
            // If access fails, the loop stops and the check below uses only the types gathered so
            // far.
            SmartLog.e("MaterialsLocalManager", LogBuilder.newStringBuilder("inner error.").append(e.getMessage()).toString());
        }
        // A type that matches none of the collected constants gives an empty list, even if rows
        // with that type exist.
        if (!types.contains(type)) {
            SmartLog.e("MaterialsLocalManager", "queryMaterialsCutContentById fail because " + "type is " + "illegal");
            return new ArrayList<>();
        }
        if (context == null || context.get() == null) {
            return new ArrayList<>();
        }
        List<WhereCondition> conditions = new ArrayList<>();
        conditions.add(MaterialsCutContentBeanDao.Properties.TYPE.eq(type));
        List<MaterialsCutContentBean> beans = DBManager.getInstance()
            .queryByCondition(MaterialsCutContentBean.class, conditions);
        List<MaterialsCutContent> cutContents = new ArrayList<>();
        if (beans != null && beans.size() > 0) {
            for (MaterialsCutContentBean bean : beans) {
                MaterialsCutContent cutContent = new MaterialsCutContent();
                cutContent.setContentId(bean.getContentId());
                cutContent.setContentName(bean.getContentName());
                cutContent.setDuration(bean.getDuration());
                cutContent.setLocalUnzipPath(bean.getLocalUnzipPath());
                cutContent.setDownloadUrl(bean.getDownloadUrl());
                cutContent.setPreviewUrl(bean.getPreviewUrl());
                cutContent.setSegments(bean.getSegments());
                // The type comes from the argument rather than the bean. Unlike the lookup by id,
                // this copy does not set the local zip path.
                cutContent.setType(type);
                cutContent.setUpdateTime(bean.getUpdateTime());
                cutContent.setCategoryName(bean.getCategoryName());
                cutContents.add(cutContent);
            }
        }
        return cutContents;
    }
}
