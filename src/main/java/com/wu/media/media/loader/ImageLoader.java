/*
 * Queries the media store for image files, newest first, and groups them into folders handed to a
 * DataCallback. A single shared instance acts as the LoaderManager callbacks: onCreateLoader
 * builds the cursor query, and onLoadFinished walks the cursor once and fills a static folder
 * list. The first folder in that list holds every kept image and each later folder holds one
 * directory. The list is a cache: later loads hand back the same list until onDestory empties it.
 */
package com.wu.media.media.loader;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.wu.media.R;
import com.wu.media.media.DataCallback;
import com.wu.media.media.entity.Folder;
import com.wu.media.media.entity.Media;
import com.wu.media.utils.MediaUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageLoader extends LoaderM implements LoaderManager.LoaderCallbacks {
	private final String TAG = this.getClass().getName();
	/**
	 * Shared cache of the grouped result; it is null only between onDestory and the next
	 * getInstance call, which recreates it.
	 */
	private static ArrayList<Folder> folders = new ArrayList<>();
	String[] IMAGE_PROJECTION = { MediaStore.Files.FileColumns.DATA, // 文件路径
			MediaStore.Files.FileColumns.DISPLAY_NAME,// 文件名字
			MediaStore.Files.FileColumns.DATE_ADDED,// 添加日期
			MediaStore.Files.FileColumns.MEDIA_TYPE,// 文件类型
			MediaStore.Files.FileColumns.SIZE,// 文件大小
			MediaStore.Files.FileColumns.WIDTH,// 图片宽度
			MediaStore.Files.FileColumns.HEIGHT,// 图片高度
			MediaStore.Files.FileColumns._ID, };// 图片ID
	private static ImageLoader instance = null;

	/**
	 * Rebinds the callback on every call, so whichever caller asked last receives the next onData;
	 * the context passed to later calls is ignored while the instance exists.
	 */
	public static synchronized ImageLoader getInstance(Context context, DataCallback dataCallback){
		if (instance == null || folders == null) {
			instance = new ImageLoader(context);
			folders = new ArrayList<>();
		}
		instance.setmLoader(dataCallback);

		return instance;
	}

	DataCallback mLoader;

	public void setmLoader(DataCallback mLoader) {
		this.mLoader = mLoader;
	}

	Context mContext;

	public ImageLoader(Context context){
		mContext = context;
	}

	@Override
	public Loader onCreateLoader(int i, Bundle bundle) {
		Uri queryUri = MediaStore.Files.getContentUri("external");
		// Only rows whose media type is image are selected. Rows arrive newest first, and since
		// images are appended as read, every folder keeps that order.
		return new CursorLoader(mContext,
				queryUri,
				IMAGE_PROJECTION, // 查询的列
				MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, // 同步所有图片
				null, // 参数
				MediaStore.Files.FileColumns.DATE_ADDED + " DESC");// 设置排序为从最新到最旧
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		if(folders == null || mLoader == null || instance == null){
			return;
		}
		if(folders.size() > 0){
			//已加载过，直接返回缓存的文件夹数据
			mLoader.onData(folders);
		}else{
			// This all-images folder always sits at index 0; directory folders follow in the order
			// their first image appears.
			Folder allFolder = new Folder(mContext.getResources().getString(R.string.all_image));
			folders.add(allFolder);
			Cursor cursor = data != null ? (Cursor) data : null;
			//循环读取内容
			while (cursor != null && cursor.moveToNext()) {
				//获取图片的路径
				String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
				//文件不存在则跳过
				File file = new File(path);
				if (!file.exists()){
					continue;
				}
				// Skips any path in which .wbmp occurs; paths of five characters or fewer skip
				// this test.
				if(path.length()> ".wbmp".length()){
					if (path.lastIndexOf(".wbmp") != -1){
						continue;
					}
				}
				String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
				long time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
				int type = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
				long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));

				if(size < 512){
					continue;
				}
				int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
				Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + File.separator + id);
				//封装实体
				if(TextUtils.isEmpty(path)){
					//路径为空
					continue;
				}
				// An image whose parent directory can't be resolved is left out of every folder,
				// including the all-images one.
				String dirPath = getParent(path);
				if(TextUtils.isEmpty(dirPath)){
					//文件夹拿不到不继续执行
					continue;
				}
				Media imageItem = new Media(path, name, time, type, size, id, dirPath, uri.toString());
				int width;
				int height;
				width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.WIDTH));
				height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.HEIGHT));
				imageItem.setImgWidth(width);
				imageItem.setImgHeight(height);
				imageItem.setLongImg(MediaUtils.isLongImg(imageItem));
				allFolder.addMedias(imageItem);
				// hasDir gives the index of the folder already holding this directory, or -1. For
				// example, two images in /sdcard/DCIM share one folder created for the first and
				// reused for the second.
				int i = hasDir(folders, dirPath);
				if(i != -1){
					folders.get(i).addMedias(imageItem);
				}else{
					Folder folder = new Folder(dirPath);
					folder.addMedias(imageItem);
					folders.add(folder);
				}
			}
			if(mLoader != null){
				mLoader.onData(folders);
			}
			if(cursor != null){
				cursor.close();
			}
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {

	}

	/**
	 * Clears and nulls the cache and the instance, so onLoadFinished on the old instance returns
	 * early and the next getInstance starts fresh.
	 */
	@Override
	public void onDestory() {
		if(instance != null && folders != null){
			folders.clear();
			folders = null;
			instance = null;
		}
	}
}
