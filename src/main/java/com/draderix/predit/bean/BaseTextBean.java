/*
 * Entity that greenDAO stores in the BASE_TEXT_BEAN table. One class serves two row kinds, told
 * apart by kind, so the history copy and the collected copy of the same material are separate
 * rows. PlayListActivity finds rows by title and kind rather than by id.
 */
package com.draderix.predit.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A history or collected row of the local database.
 */
@Entity
public class BaseTextBean {
    /**
     * PlayListActivity deletes the older history rows of a title before inserting a new one, and
     * it adds or removes a single collected row.
     */
    public static final int KIND_HISTORY = 0, KIND_COLLECT = 1;

    /**
     * Null until the row is inserted. The DAO then writes the generated row id back, so passing
     * null to the constructor lets SQLite choose the key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String totalUser;
    private String imageUrl;
    /**
     * Stored as text. PlayListActivity fills it with the same click volume it puts in totalUser.
     */
    private String collectCount;
    private String playUrl;
    private String type;
    private int kind;
    /**
     * Epoch milliseconds from System.currentTimeMillis, set when the row is written. A bean built
     * with 0 gets its time in play before the insert.
     */
    private long time;

    public BaseTextBean() {
    }

    /**
     * Takes the fields in the DAO's column order, and new rows are built with a null id.
     */
    public BaseTextBean(Long id, String title, String totalUser, String imageUrl,
            String collectCount, String playUrl, String type, int kind, long time) {
        this.id = id;
        this.title = title;
        this.totalUser = totalUser;
        this.imageUrl = imageUrl;
        this.collectCount = collectCount;
        this.playUrl = playUrl;
        this.type = type;
        this.kind = kind;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(String totalUser) {
        this.totalUser = totalUser;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
