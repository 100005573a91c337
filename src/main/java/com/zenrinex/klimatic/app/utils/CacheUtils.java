/*
 * Clears app storage areas and measures folder sizes. The areas are the internal and external
 * cache dirs, databases, shared preferences, the files dir, the AppCaches root and paths from the
 * caller. Most deletions go through FileUtils.deleteRecursively. deleteRecursive is a separate
 * walk over string paths that can keep the top directory. clearCache covers only the internal
 * cache and the AppCaches root, while clearAllCache covers every other area plus any extra paths
 * given.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存
 */
public class CacheUtils
{
	/**
	 * The package name and a folder name are appended to this fixed prefix, for example
	 * "/data/data/a.b/databases". It is not taken from Context.
	 */
	private static final String DATA_DATA = "/data/data/";
	/**
	 * SharedPreferences folder name, joined after the package name like the databases folder.
	 */
	private static final String DIR_DATA = "shared_prefs";
	private static final String DIR_DATABASES = "databases";

	public static void clearCache(Context context)
	{
		clearInternalCache(context);
		clearAppCaches(context);
	}

	/**
	 * 删除数据库
	 *
	 * @param context
	 */
	public static void clearDatabases(Context context)
	{
		File file = new File(DATA_DATA + context.getPackageName() + "/" + DIR_DATABASES);
		deleteFile(file);
	}

	/**
	 * 清除外部cache下的内容
	 *
	 * @param context
	 */
	public static void clearExternalCache(Context context)
	{
		// The external cache is touched only when media is mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			deleteFile(context.getExternalCacheDir());
		}
	}

	/**
	 * 清除files目录下的内容
	 *
	 * @param context
	 */
	public static void clearFilesDir(Context context)
	{
		// When external storage isn't writable, the AppCaches root lives under this dir ("/cache/"
		// under files), so it is cleared too.
		deleteFile(context.getFilesDir());
	}

	/****
	 * 清除该APP所有已注册中缓存文件(由方法 initCaches 初始)
	 *
	 * @param context
	 */
	public static void clearAppCaches(Context context)
	{
		AppCaches.clearCaches(context);
	}

	/**
	 * 清除内部cache下的内容
	 *
	 * @param context
	 */
	public static void clearInternalCache(Context context)
	{
		deleteFile(context.getCacheDir());
	}

	/**
	 * 删除SharedPreferences
	 *
	 * @param context
	 */
	public static void clearSharedPrefs(Context context)
	{
		File file = new File(DATA_DATA + context.getPackageName() + "/" + DIR_DATA);
		deleteFile(file);
	}

	public static void deleteDatabase(Context context, String name)
	{
		// Going through Context lets the platform remove the database together with its journal
		// files.
		context.deleteDatabase(name);
	}

	/**
	 * 获取文件夹大小
	 *
	 * @param file File实例
	 * @return long值
	 * @throws Exception
	 */
	public static long getFolderSize(File file) throws Exception
	{
		long size = 0;
		try
		{
			// A null or missing file gives 0; a null listFiles result adds nothing; an exception
			// is printed and the partial sum returned.
			if (file != null && file.exists())
			{
				File[] flist = file.listFiles();
				if (flist != null)
				{
					for (int i = 0; i < flist.length; i++)
					{
						if (flist[i] != null)
						{
							if (flist[i].isDirectory())
							{
								// Directories add their recursive total; e.g. a 1000-byte file
								// plus a subfolder holding 24 bytes gives 1024.
								size += getFolderSize(flist[i]);
							} else
							{
								size += flist[i].length();
							}
						}
					}
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 删除指定路径上的文件
	 *
	 * @param filePath
	 */
	public static void deleteFileByPath(String filePath)
	{
		File file = new File(filePath);
		deleteFile(file);
	}

	public static String getFormattedFolderSize(final File file) throws Exception
	{
		long size = getFolderSize(file);
		// E.g. 1024 bytes becomes "1.00KB".
		return formatSize(size);
	}

	/**
	 * 该方法同时清理 内置文件和外置文件中自定义文件
	 *
	 * @param pathsDir 自定义文件路径
	 */
	public static void clearAllCache(Context context, String... pathsDir)
	{
		clearInternalCache(context);
		clearExternalCache(context);
		clearDatabases(context);
		clearSharedPrefs(context);
		clearFilesDir(context);

		// Only an explicit null array stops here; calling with no extra paths gives an empty array
		// and the loop does nothing.
		if (pathsDir == null)
		{
			return;
		}

		for (String path : pathsDir)
		{
			deleteFileByPath(path);
		}
	}

	/**
	 * 删除文件
	 *
	 * @param dir 文件实例
	 */
	private static void deleteFile(File dir)
	{
		FileUtils.deleteRecursively(dir);
	}

	/**
	 * 递归删目录中的文件
	 *
	 * @param path       目录路径
	 * @param deleteSelf 是否连同目录本身一起删除
	 */
	public static void deleteRecursive(String path, boolean deleteSelf)
	{
		if (!TextUtils.isEmpty(path))
		{
			try
			{
				File f = new File(path);
				// Children are deleted first with deleteSelf true, so a directory can be empty by
				// the time it is removed.
				if (f.isDirectory())
				{
					File[] files = f.listFiles();
					for (int i = 0; i < files.length; i++)
					{
						deleteRecursive(files[i].getAbsolutePath(), true);
					}
				}
				if (deleteSelf)
				{
					if (!f.isDirectory())
					{
						f.delete();
					} else
					{
						// 只删空目录
						if (f.listFiles().length == 0)
						{
							f.delete();
						}
					}
				}

			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 格式化单位
	 *
	 * @param size
	 * @return
	 */
	public static String formatSize(double size)
	{

		// Each unit is used once the next larger one is below 1: 1536 bytes gives 1.5 KB and
		// 0.0015 MB, so "1.50KB"; 5242880 bytes gives "5.00MB". Sizes under 1024 bytes still show
		// in KB, e.g. 512 gives "0.50KB".
		double kiloByte = size / 1024;

		double megaByte = kiloByte / 1024;
		if (megaByte < 1)
		{
			// The value goes through Double.toString into BigDecimal, then is rounded half up to
			// two decimals.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1)
		{
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1)
		{
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}
}
