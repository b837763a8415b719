/*
 * Settings for file uploads: connect and read timeouts of 30 000 ms, a 32 KiB buffer, UTF-8
 * encoding, and a primary and a backup server address.
 */
package com.renberel.supplier.util;

/**
 * 上传七牛配置项
 * 
 * 
 */
public  class UploadConfig{
	public static final String VERSION_NAME="6.1.0";
	/** 连接主机超时 */
	public static int CONNECT_TIMEOUT=30*1000;
	/** socket读取超时时间 */
	public static int READ_TIMEOUT=30*1000;
	/** 缓冲区大小 */
	public static int BUFFER_SIZE = 32*1024;
	/** 通讯编码 */
	public static final String CHARSET = "utf-8";
	/** 上传主服务器地址 */
	public static String UPLOAD_URL = "http://upload.qiniu.com";
	/** 上传备服务器地址 */
	public static String UPLOAD_URL_BACKUP = "http://up.qiniu.com";
}
