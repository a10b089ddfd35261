/*
 * Shows media files from the device's MediaStore in a three-column grid and, when an .mp4 item is
 * tapped, opens the editor named by the act argument and closes the host activity. initView reads
 * the type and act arguments, attaches the adapter to the shared lists field, fills the column
 * names, then calls loadingData. loadingData queries on an io thread and turns each cursor into
 * FileItem objects in map. On the main thread it then adds them to lists and sorts and refreshes
 * through updateView. Type "all" yields two batches that are appended; other types replace the
 * list.
 */
package com.draderix.predit.ui.main.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draderix.predit.R;
import com.draderix.predit.bean.FileItem;
import com.draderix.predit.ui.main.activity.TakeVoiceActivity;
import com.draderix.predit.ui.main.activity.VideoClipActivity;
import com.draderix.predit.ui.main.activity.VideoCompressActivity;
import com.draderix.predit.ui.main.activity.VideoEffectActivity;
import com.draderix.predit.ui.main.activity.VideoGifActivity;
import com.draderix.predit.ui.main.activity.VideoRotateActivity;
import com.draderix.predit.ui.main.activity.VideoSpeedActivity;
import com.draderix.predit.ui.main.adapter.FileCardAdapter;
import com.draderix.predit.utils.ToastUtil;
import com.jaydenxiao.common.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 视频/照片 选择子页面
 */
public class FileCardFragment extends BaseFragment {

    public static final String TAG = "FileCardFragment";
    /**
     * Holds the type argument; loadingData acts on "video", "photo" and "all", and any other value
     * emits nothing, leaving the grid empty.
     */
    private String mNewsType; //更新的类型
    /**
     * Holds the act argument, the tool key sent from ClipFragment; the item click listener maps it
     * to an editor and sends unknown keys to VideoClipActivity.
     */
    private String mStartActivity; //选择之后跳转到的 界面
    @BindView(R.id.rv_fragment_file)
    RecyclerView rvChapter;
    private FileCardAdapter mAdapter;
    /**
     * The column names below are set in initView before loadingData runs, and map reads them on
     * the io thread.
     */
    public String nameColumn = "";
    public String pathColumn = "";
    public String sizeColumn = "";
    public String modifiedColumn = "";
    private String durationColumn;

    /**
     * Overwritten by every scannerFile call, so it only holds the last path checked.
     */
    private File file;
    /**
     * The same list instance is handed to FileCardAdapter, so it is filled in place and never
     * reassigned; onNext and updateView change it on the main thread.
     */
    public List<FileItem> lists = new ArrayList<>();

    /**
     * 对比path
     */
    private HashSet<String> pathSet = new HashSet<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_file_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Without arguments both fields stay null; the click and load code call equals on them, so
        // type and act arguments are expected.
        if (getArguments() != null) {
            mNewsType = getArguments().getString("type");
            mStartActivity = getArguments().getString("act");
        }
        // initAdapter runs before loadingData because onNext fills lists and updateView uses
        // mAdapter once results arrive.
        initAdapter();
        nameColumn = MediaStore.Files.FileColumns.DISPLAY_NAME;
        pathColumn = MediaStore.Files.FileColumns.DATA;
        sizeColumn = MediaStore.Files.FileColumns.SIZE;
        modifiedColumn = MediaStore.Files.FileColumns.DATE_MODIFIED;
        durationColumn = MediaStore.Files.FileColumns.DURATION;
        loadingData();
    }

    private void initAdapter() {
        rvChapter.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new FileCardAdapter(R.layout.item_file_card, lists, getActivity());
        rvChapter.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Photos are rejected by type and other items by path. The path test is a
                // case-sensitive substring match, so "/DCIM/a.MP4" is refused while "/DCIM/a.mp4"
                // passes.
                if (mNewsType.equals("photo") || !lists.get(position).getPath().contains(".mp4")) {
                    //todo not support photo now
                    ToastUtil.showShort(getResources().getString(R.string.no_support_file));
                } else {
                    // Each branch differs only in the target class; the picked path goes in the
                    // "file" extra.
                    if (mStartActivity.equals("speed")) {
                        Intent intent = new Intent(getActivity(), VideoSpeedActivity.class);
                        intent.putExtra("file", lists.get(position).getPath());
                        startActivity(intent);
                    } else if (mStartActivity.equals("voice")) {
                        Intent intent = new Intent(getActivity(), TakeVoiceActivity.class);
                        intent.putExtra("file", lists.get(position).getPath());
                        startActivity(intent);
                    } else if (mStartActivity.equals("rotate")) {
                        Intent intent = new Intent(getActivity(), VideoRotateActivity.class);
                        intent.putExtra("file", lists.get(position).getPath());
                        startActivity(intent);
                    } else if (mStartActivity.equals("gif")) {
                        Intent intent = new Intent(getActivity(), VideoGifActivity.class);
                        intent.putExtra("file", lists.get(position).getPath());
                        startActivity(intent);
                    } else if (mStartActivity.equals("compress")) {
                        Intent intent = new Intent(getActivity(), VideoCompressActivity.class);
                        intent.putExtra("file", lists.get(position).getPath());
                        startActivity(intent);
                    } else if (mStartActivity.equals("effect")) {
                        Intent intent = new Intent(getActivity(), VideoEffectActivity.class);
                        intent.putExtra("file", lists.get(position).getPath());
                        startActivity(intent);
                    } else if (mStartActivity.equals("clip")) {
                        Intent intent = new Intent(getActivity(), VideoClipActivity.class);
                        intent.putExtra("file", lists.get(position).getPath());
                        startActivity(intent);
                    } else {
                        // Any key not matched above falls back to the clip editor.
                        Intent intent = new Intent(getActivity(), VideoClipActivity.class);
                        intent.putExtra("file", lists.get(position).getPath());
                        startActivity(intent);
                    }
                    // Finishes the picker activity once the editor is started, whichever branch
                    // ran.
                    getActivity().finish();
                }

            }
        });
    }

    /**
     * 输入数据
     */
    public void loadingData() {
        // subscribe runs on Schedulers.io() because of subscribeOn, map runs on that same io
        // thread, and the observer runs on the main thread because of observeOn.
        Observable.create(new ObservableOnSubscribe<Cursor>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Cursor> e) throws Exception {
                if (mNewsType.equals("video")) {
                    e.onNext(querySearchData());
                } else if (mNewsType.equals("photo")) {
                    e.onNext(querySearchPhotoData());
                } else if (mNewsType.equals("all")) {
                    // Index 0 holds videos and index 1 holds images, and each cursor goes through
                    // map and onNext as its own batch.
                    ArrayList<Cursor> cursors = querySearchAllData();
                    e.onNext(cursors.get(0));
                    e.onNext(cursors.get(1));
                }
            }
        }).subscribeOn(Schedulers.io())
                .map(new Function<Cursor, List<FileItem>>() {
                    @Override
                    public List<FileItem> apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                        // Reads the rows off the main thread into a new list; onNext hands them on.
                        List<FileItem> items = new ArrayList<>();
                        String name;
                        String path;
                        long size;
                        long lastModifyTime;
                        int duration;
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                name = cursor.getString(cursor.getColumnIndex(nameColumn));
                                path = cursor.getString(cursor.getColumnIndex(pathColumn));
                                size = cursor.getLong(cursor.getColumnIndex(sizeColumn));
                                lastModifyTime = cursor.getLong(cursor.getColumnIndex(modifiedColumn));
                                duration = cursor.getInt(cursor.getColumnIndex(durationColumn));
                                // A missing display name is rebuilt from the last path segment:
                                // "/sdcard/DCIM/trip.mp4" gives "trip.mp4", and a path with no
                                // slash gives the whole path because lastIndexOf returns -1.
                                if (name == null) {
                                    name = path.substring(path.lastIndexOf("/") + 1, path.length());
                                }
                                // A row is kept only if its file still exists on disk with a
                                // non-zero length and its name does not start with a dot, so
                                // hidden files and stale MediaStore rows are skipped.
                                if (scannerFile(path) && !name.startsWith(".")) {
                                    FileItem fileInfo = new FileItem();
                                    // Covers an empty, non-null name, which the null check above
                                    // lets through.
                                    if (TextUtils.isEmpty(name)) {
                                        name = path.substring(path.lastIndexOf("/") + 1, path.length());
                                    }
                                    fileInfo.setName(name);
                                    fileInfo.setFile(true);
                                    fileInfo.setPath(path);
                                    fileInfo.setFileSize(size);
                                    // DATE_MODIFIED is in seconds; multiplying by 1000 gives
                                    // milliseconds, so 5 becomes 5000.
                                    fileInfo.setLastModifyTime(lastModifyTime * 1000);
                                    fileInfo.setDuration(duration);
                                    fileInfo.setData(true);
                                    if (pathSet.contains(fileInfo.getPath())) {
                                        fileInfo.setChecked(true);
                                    }
                                    items.add(fileInfo);
                                }
                            }
                            // The cursor is closed here, after its last row is read, because the
                            // query methods hand it over open.
                            cursor.close();
                        }
                        return items;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FileItem>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull List<FileItem> fileInfoList) {
                // For "all" the video and image batches arrive as two onNext calls and must be
                // appended; for other types the list is cleared first, so a repeated load replaces
                // the list rather than duplicating it.
                if (!mNewsType.equals("all")) {
                    lists.clear();
                }
                lists.addAll(fileInfoList);
                // updateView re-sorts the whole merged list, not just this batch.
                updateView(fileInfoList);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // On error updateView(null) does nothing, so lists and the grid keep what they
                // already showed.
                updateView(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sorts the shared lists field, which onNext has just filled, using FileItem's own ordering.
     * It refreshes only when fileInfoList has at least one item.
     */
    protected void updateView(List<FileItem> fileInfoList) {
        if (fileInfoList != null && fileInfoList.size() > 0) {
            Collections.sort(lists);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns true only for a path that exists and has a length above zero; it also stores the
     * File in the file field.
     */
    public boolean scannerFile(String path) {
        file = new File(path);
        return file.exists() && file.length() > 0;
    }

    /**
     * The query passes null for projection, selection and selection arguments, so every column and
     * every row of the external video table comes back, with the most recently modified first.
     */
    protected Cursor querySearchData() {
        ContentResolver resolver = getActivity().getContentResolver();
        String[] columns = new String[]{nameColumn, pathColumn, sizeColumn, modifiedColumn};
        String[] whereArgs = new String[]{"video/quicktime", "video/mp4", "application/vnd.rn-realmedia", "aapplication/vnd.rn-realmedia", "video/x-ms-wmv", "video/x-msvideo", "video/3gpp", "video/x-matroska"};
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified desc ");

        return cursor;

    }

    /**
     * The same query against the external images table, again with the most recently modified
     * first.
     */
    protected Cursor querySearchPhotoData() {
        ContentResolver resolver = getActivity().getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified desc ");
        return cursor;
    }

    protected ArrayList<Cursor> querySearchAllData() {
        ArrayList<Cursor> cursors = new ArrayList<>();
        cursors.add(querySearchData());
        cursors.add(querySearchPhotoData());
        return cursors;
    }
}
