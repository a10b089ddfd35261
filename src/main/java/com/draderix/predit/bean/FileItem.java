/*
 * Holds one media file's name, path, size, duration and modification time, together with file,
 * data and checked flags. Only the name, path and time can be read back.
 */
package com.draderix.predit.bean;

/**
 * A media file found on the device. The natural order puts the newest first.
 */
public class FileItem implements Comparable<FileItem> {
    private String name;
    private String path;
    private boolean isFile;
    private boolean isData;
    private boolean checked;
    private long fileSize;
    private long lastModifyTime;
    private int duration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFile(boolean file) {
        isFile = file;
    }

    public void setData(boolean data) {
        isData = data;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int compareTo(FileItem other) {
        // The arguments are swapped so that later times sort first. With times 100 and 200,
        // comparing the 100 item gives Long.compare(200, 100) = 1, so it sorts after the 200 item.
        // Equal times return 0.
        return Long.compare(other.lastModifyTime, lastModifyTime);
    }
}
