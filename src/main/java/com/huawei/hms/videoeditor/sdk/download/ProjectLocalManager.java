/*
 * Saves editor projects as JSON files on disk, with one database row per project that indexes the
 * file, and also loads, deletes and lists them. saveProject serializes the project, writes it
 * under the root path's "project/<id>" folder and records the written path in the row. loadProject
 * reads that path back and parses it. deleteProject removes the row and then the folder that holds
 * the file. Each method first checks a weak reference to the application context and returns
 * false, null or an empty list once it is cleared.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.common.agc.AgcConfig;
import com.huawei.hms.videoeditor.sdk.store.database.DBManager;
import com.huawei.hms.videoeditor.sdk.store.database.bean.project.HveProjectBean;
import com.huawei.hms.videoeditor.sdk.store.database.dao.HveProjectBeanDao;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataAsset;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataLane;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataProject;
import com.huawei.hms.videoeditor.sdk.util.AudioUtil;
import com.huawei.hms.videoeditor.sdk.util.FileAccessException;
import com.huawei.hms.videoeditor.sdk.util.FilePathException;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.sdk.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class ProjectLocalManager {

    private WeakReference<Context> context;

    /**
     * Built with serializeSpecialFloatingPointValues, so NaN and infinite values in a project are
     * written out instead of making Gson throw during serialization.
     */
    private volatile Gson gson;

    public ProjectLocalManager() {
        context = new WeakReference<>(HVEEditorLibraryApplication.getContext());
        gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    }

    /**
     * Stamps the current time before serializing, so the JSON and the row carry the same update
     * time. Returns true only when the timeline is non-null and both the file write and the
     * database insert finish. A null timeline returns false and nothing is written.
     */
    public boolean saveProject(HVEDataProject project) {
        if (project == null) {
            SmartLog.e("HVELocalDataManager", "updateProject invalid project");
            return false;
        }
        project.setUpdateTime(System.currentTimeMillis());
        ByteArrayInputStream bais = null;
        try {
            if (context.get() == null) {
                return false;
            }
            // The JSON is encoded with the platform default charset and handed to saveFile as a
            // byte stream.
            bais = new ByteArrayInputStream(gson.toJson(project).getBytes(Charset.defaultCharset()));
            HveProjectBean projectBean = new HveProjectBean();
            if (project.getTimeline() != null) {
                HVEDataLane lane = project.getTimeline().getVideoCoverLane();
                if (lane != null) {
                    List<HVEDataAsset> videoAssetList = lane.getAssetList();
                    if (videoAssetList != null && videoAssetList.size() > 0) {
                        // The cover URL is the URI of the first asset on the video cover lane.
                        // With no lane or no assets it is left unset.
                        projectBean.setCoverUrl(videoAssetList.get(0).getUri());
                    }
                }
                projectBean.setId(project.getId());
                projectBean.setCreateTime(project.getCreateTime());
                projectBean.setUpdateTime(project.getUpdateTime());
                projectBean.setDuration(project.getTimeline().getDuration());
                projectBean.setName(project.getName());
                projectBean.setStorageSize(project.getStorageSize());
                // For id "p1" the folder is the root path plus "project/p1", and the file name
                // passed to createFile is "p1.json".
                String projectPath = AgcConfig.getInstance().getRootPath() + "project/" + project.getId();
                File targetFile = AudioUtil.createFile(context.get(), true, projectPath, project.getId() + ".json");
                // projectUrl stores the text of saveFile's return value. loadProject reads this
                // path, and deleteProject strips its last segment to find the folder.
                projectBean.setProjectUrl(AudioUtil.saveFile(targetFile, bais).toString());
                DBManager.getInstance().insertOrReplace(projectBean);
                return true;
            }
        } catch (FilePathException | FileAccessException | IOException e) {
            SmartLog.e("HVELocalDataManager", e.getMessage());
        } finally {
            // Closing in finally runs on success, on a caught exception and on the early return,
            // once bais exists.
            try {
                if (bais != null) {
                    bais.close();
                }
            } catch (IOException e) {
                SmartLog.e("HVELocalDataManager", e.getMessage());
            }
        }
        return false;
    }

    /**
     * Returns null when the context is cleared, no row matches, or reading or parsing throws. Each
     * exception is logged. Only the first matching row is used.
     */
    public HVEDataProject loadProject(String projectId) {
        if (context.get() == null) {
            return null;
        }
        try {
            List<WhereCondition> conditions = new ArrayList<>();
            conditions.add(HveProjectBeanDao.Properties.ID.eq(projectId));
            List<HveProjectBean> beans = DBManager.getInstance().queryByCondition(HveProjectBean.class, conditions);
            if (beans == null || beans.size() <= 0) {
                return null;
            }
            String data = AudioUtil.readFile(new File(beans.get(0).getProjectUrl()));
            // Parses with a plain new Gson, not the configured field.
            return new Gson().fromJson(data, HVEDataProject.class);
        } catch (IOException e) {
            LogBuilder.logIoError(e, LogBuilder.newStringBuilder("query local db failed："), "HVELocalDataManager");
        } catch (IllegalStateException e) {
            SmartLog.e("HVELocalDataManager", "query local db illegal：" + e.getMessage());
        } catch (JsonSyntaxException e) {
            SmartLog.e("HVELocalDataManager", "json syntax illegal：" + e.getMessage());
        } catch (Exception e) {
            LogBuilder.logError(e, LogBuilder.newStringBuilder("exception："), "HVELocalDataManager");
        }
        return null;
    }

    /**
     * Deletes the first matching row and re-queries. Only when no row remains is the folder
     * removed. Returns true whenever a row was found, even if the folder was not deleted.
     */
    public boolean deleteProject(String projectId) {
        if (context.get() == null) {
            return false;
        }

        ArrayList<WhereCondition> conditions = new ArrayList<>();
        conditions.add(HveProjectBeanDao.Properties.ID.eq(projectId));
        List<HveProjectBean> beans = DBManager.getInstance().queryByCondition(HveProjectBean.class, conditions);
        if (beans.size() > 0) {
            DBManager.getInstance().delete(beans.get(0));
            List<HveProjectBean> afterBeans = DBManager.getInstance().queryByCondition(HveProjectBean.class, conditions);
            if (afterBeans != null && afterBeans.size() == 0) {
                // Delete the folder that holds the project file
                String fileFolder = beans.get(0).getProjectUrl();
                if (fileFolder == null) {
                    SmartLog.e("FileUtil", "getFileFolder pathName is null");
                    fileFolder = "";
                } else {
                    // "/a/project/p1/p1.json" becomes "/a/project/p1". A path with no "/" is kept
                    // whole, and a null path becomes "" before deleteFile is called.
                    int lastIndexOf = fileFolder.lastIndexOf("/");
                    if (lastIndexOf != -1) {
                        fileFolder = StringUtil.substring(fileFolder, 0, lastIndexOf);
                    }
                }
                AudioUtil.deleteFile(context.get(), fileFolder);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns an empty immutable list when the context is cleared. Otherwise it returns every row,
     * with no files read.
     */
    public List<HveProjectBean> queryAllProjects() {
        if (context.get() == null) {
            return Collections.emptyList();
        }
        return DBManager.getInstance().queryAll(HveProjectBean.class);
    }
}
