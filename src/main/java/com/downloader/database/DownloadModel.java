/*
 * A mutable record of one download: its id, source url, target directory and file name, the bytes
 * downloaded so far against the total, an etag and a last-modified value. Each getter and setter
 * passes the value through without checks, so no relation between fields, such as downloadedBytes
 * staying within totalBytes, is enforced here.
 */
package com.downloader.database;

public class DownloadModel {

    /**
     * This is the key that DownloadDao uses to remove, look up and update progress for a record.
     */
    private int id;
    private String url;
    private String dirPath;
    private String fileName;
    private long downloadedBytes;
    private long totalBytes;
    private String etag;
    private long lastModified;

    public String getDirPath() {
        return dirPath;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public String getFileName() {
        return fileName;
    }

    public String getEtag() {
        return etag;
    }

    public int getId() {
        return id;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getUrl() {
        return url;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
