/*
 * Maps each Type constant to a fixed directory and file name under one cache root, and hands out
 * File objects or paths for them. initCaches must run first. It picks the root on external storage
 * when writable, otherwise under the internal files dir, and fills the shared static cacheEntries
 * map keyed by enum ordinal. Before that, or for an unregistered key, the map yields null and the
 * getters that dereference the entry throw. Suffix and index variants copy the stored entry and
 * change only the copy's file name.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

/**
 * 该Caches类定义的目录规则:
 * AppCaches.Type中的每个枚举对应一个缓存路径
 **/
public class AppCaches
{
	private static final String galleryDir = "complex/gallery/"; //画廊拍照及裁剪后目录
	private static final String avatarDir = "member/avatarUrl/"; //头像图片目录

	/*
	app下载时目录
	 */
	private static final String upgradeDir = "app/upgrade/";

	private static final String captureFileName = "capture.jpg";//拍照文件名
	private static final String cropFileName = "crop.jpg";//裁剪后的文件名
	private static final String avatarFileName = "avatar.png";//头像文件名
	private static final String captureAvatarFileName = "capture_avatar.jpg";//头像拍照文件名
	private static final String apkFileName = "app.apk";//apk文件名

	public enum Type {
		GALLERY_CAPTURE,
		GALLERY_CROP,
		AVATAR_IMAGE,
		AVATAR_CAPTURE,
		UPGRADE_APP
	}
	/***
	 * 定义的文件缓存路径
	 */
	protected static final String cacheDirSuffix = "/cache/";
	/**
	 * %s becomes the package name, e.g. "/Android/result/com.zenrinex.klimatic/cache/".
	 */
	protected static final String externalCacheFormat = "/Android/result/%s/cache/";// 包名作为文件夹
	/**
	 * Keys are ordinals, so constants of different enums with the same ordinal share one slot.
	 */
	protected static final HashMap<Integer, FileUtils.FileEntry> cacheEntries = new HashMap<Integer, FileUtils.FileEntry>();

	/*** 缓存 Helper **/
	public static String buildCachePath(Context context, String suffix)
	{
		String basePath;
		// Unlike getCacheDir, the suffix goes straight after the storage root, with no package
		// folder.
		if (FileUtils.isExternalStorageWritable(context))
		{
			basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else
		{
			basePath = context.getFilesDir().getPath();
		}
		return basePath + suffix;
	}

	/** 获取缓存根目录 **/
	public static String getCacheDir(Context context)
	{
		String basePath;
		if (FileUtils.isExternalStorageWritable(context))
		{
			String appName = context.getPackageName();
			String cacheDir = String.format(externalCacheFormat, appName);
			basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + cacheDir;
		} else
		{
			basePath = context.getFilesDir().getPath();
			// Internal fallback root is the files dir plus "/cache/"; both roots end in a slash,
			// so the dir names below start without one.
			basePath += cacheDirSuffix;
		}
		return basePath;
	}

	/**
	 * 初始化各缓存路径
	 *
	 * @param context
	 */
	public static void initCaches(Context context)
	{
		String basePath = getCacheDir(context);
		// E.g. GALLERY_CAPTURE becomes directory root + "complex/gallery/" with file
		// "capture.jpg".
		AppCaches.registerCache(Type.GALLERY_CAPTURE, basePath, galleryDir, captureFileName);
		AppCaches.registerCache(Type.GALLERY_CROP, basePath, galleryDir, cropFileName);
		AppCaches.registerCache(Type.AVATAR_IMAGE, basePath, avatarDir, avatarFileName);
		AppCaches.registerCache(Type.AVATAR_CAPTURE, basePath, avatarDir, captureAvatarFileName);
		AppCaches.registerCache(Type.UPGRADE_APP, basePath, upgradeDir, apkFileName);
	}

	/***
	 * 获取相应Key对应的缓存文件的绝对路径
	 *
	 * @param key 使用的缓存参照系key
	 * @return 返回完整路径
	 */
	public static String getPath(Enum key)
	{
		FileUtils.FileEntry entry = getEntry(key);
		return entry.getFullPath();
	}

	public static String getName(Enum key)
	{
		FileUtils.FileEntry entry = getEntry(key);
		// Returns the entry's directory, not its file name.
		return entry.dir;
	}

	public static File getFile(Enum key)
	{
		FileUtils.FileEntry entry = getEntry(key);
		return entry.getFile();
	}

	public static File getFileWithSuffix(Enum key, String suffix)
	{
		FileUtils.FileEntry entry = getEntryWithSuffix(key, suffix);
		return entry.getFile();
	}

	public static FileUtils.FileEntry getEntry(Enum key)
	{
		FileUtils.FileEntry entry = cacheEntries.get(key.ordinal());
		return entry;
	}

	public static File getFileWithIndex(Enum key, int index)
	{
		FileUtils.FileEntry entry = getEntryWithIndex(key, index);
		return entry.getFile();
	}

	public static FileUtils.FileEntry getEntryWithSuffix(Enum key, String suffix)
	{
		FileUtils.FileEntry temp1 = cacheEntries.get(key.ordinal());
		FileUtils.FileEntry temp2 = new FileUtils.FileEntry(temp1);

		// The suffix goes after the extension: GALLERY_CROP with "2" gives "crop.jpg_2".
		temp2.fileName = temp1.fileName + "_" + suffix;

		return temp2;
	}

	public static String getFileName(Enum key)
	{
		FileUtils.FileEntry entry = getEntry(key);
		return entry.fileName;
	}

	/****
	 * 清除该APP所有中缓存文件
	 *
	 * @param context
	 */
	public static void clearCaches(Context context)
	{
		String basePath = AppCaches.getCacheDir(context);
		// Deletes the whole root, which holds every registered directory.
		FileUtils.deletePath(basePath);
	}

	/**
	 * 注册相应的缓存文件夹
	 *
	 * @param type     使用的缓存参照系key
	 * @param basePath 存放到内置卡和外置卡时共同的基本路径
	 * @param dir      相应文件夹
	 * @param fileName 相应的文件名
	 */
	protected static void registerCache(Enum type, String basePath, String dir, String fileName)
	{
		FileUtils.FileEntry entry = new FileUtils.FileEntry(basePath + dir, fileName);
		// Registering the same type again replaces the earlier entry.
		cacheEntries.put(type.ordinal(), entry);
	}

	public static String getPathWithIndex(Enum key, int index)
	{
		FileUtils.FileEntry entry = getEntryWithIndex(key, index);
		return entry.getFullPath();
	}

	public static FileUtils.FileEntry getEntryWithIndex(Enum key, int index)
	{
		// Index 3 becomes suffix "3", giving e.g. "capture.jpg_3".
		String suffix = String.valueOf(index);
		return getEntryWithSuffix(key, suffix);
	}

}
