/*
 * Declares a store of DownloadModel records keyed by int id, read singly or by an int status and
 * updated with progress.
 */
package com.downloader.database;

import java.util.List;

public interface DownloadDao {

    void insert(DownloadModel downloadModel);
    void remove(int id);
    List<DownloadModel> getDownloads(int status);
    DownloadModel getDownload(int id);
    void updateProgress(int id, long downloadedBytes, long lastModifiedAt);
}
