/*
 * Hands an image URL to the system DownloadManager, which downloads it in the background into the
 * public Pictures folder under a talrolia subfolder and posts a notification when done.
 */
package com.talrolia.club.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

public class ImageDownloader {
    private Context context;

    public ImageDownloader(Context context) {
        // Must be able to supply system services and show toasts.
        this.context = context;
    }

    /**
     * name becomes the file name inside the subfolder.
     */
    public void saveImage(String imageUrl, String name) {
        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));

        // 设置下载类型为仅 WiFi 和移动数据
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // 设置通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // 设置下载文件的存储路径和文件名
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "talrolia/" + name);

        // 获取 DownloadManager 系统服务
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // 将下载请求加入队列
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
        // The toast shows even when no DownloadManager was found and nothing was queued.
        Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
    }

}
