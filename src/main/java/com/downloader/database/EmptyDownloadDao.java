/*
 * Implements DownloadDao as a no-op: writes are discarded and both lookups return null, so callers
 * must handle null for the list as well as for a single record.
 */
package com.downloader.database;

import java.util.List;

public class EmptyDownloadDao implements DownloadDao {

    @Override
    public void insert(DownloadModel downloadModel) {

    }

    @Override
    public void remove(int id) {

    }

    @Override
    public List<DownloadModel> getDownloads(int status) {
        return null;
    }

    @Override
    public DownloadModel getDownload(int id) {
        return null;
    }

    @Override
    public void updateProgress(int id, long downloadedBytes, long lastModifiedAt) {

    }
}
