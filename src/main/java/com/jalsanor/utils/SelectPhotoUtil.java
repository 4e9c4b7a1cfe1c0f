/*
 * Runs a gallery pick in three steps. selectPhotoNamed remembers the target name and starts an
 * ACTION_GET_CONTENT request. The activity passes every result to handleActivityResult, which
 * copies the picked content into the named cache file on an IO thread. Only after a good copy is
 * photoFile set, and the file is optionally shown in an ImageView. The activity must call
 * saveInstanceState and restoreInstanceState itself so that the name and file survive recreation.
 * Pending copies are dropped when the observed lifecycle is destroyed.
 */
package com.jalsanor.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalsanor.network.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Lets a screen pick a photo from the gallery. The picked image is copied into the image cache
 * under the name the screen gives, and getPhotoFile returns that copy. The pick comes back through
 * the activity's onActivityResult, which hands it to handleActivityResult.
 */
public class SelectPhotoUtil implements LifecycleObserver {
    /**
     * Request code matched in handleActivityResult; it must differ from other request codes the
     * activity uses.
     */
    public static final int REQUEST_SELECT_PHOTO = 3101;
    private static final String STATE_PHOTO_NAME = "select_photo_name";
    private static final String STATE_PHOTO_PATH = "select_photo_path";

    private final Activity activity;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by selectPhotoNamed, or by restoreInstanceState after recreation, and read when the
     * result arrives.
     */
    private String photoName;
    @Nullable
    private File photoFile;

    public SelectPhotoUtil(@NonNull Activity activity, @NonNull Lifecycle lifecycle) {
        this.activity = activity;
        // Registers onDestroy, so pending copies are dropped without the activity having to call
        // anything.
        lifecycle.addObserver(this);
    }

    /**
     * Opens the gallery; the photo picked is saved as fileName in the image cache.
     */
    public void selectPhotoNamed(String fileName) {
        photoName = fileName;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }

    /**
     * Copies the picked photo and shows it in target, when one is given. A closed picker keeps the
     * photo picked before.
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data, @Nullable ImageView target) {
        // Results for other requests are ignored, so the activity can pass along all its results
        // unfiltered.
        if (requestCode != REQUEST_SELECT_PHOTO || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The target file comes from the name remembered at pick time, so each pick under one name
        // overwrites the same file.
        File file = FileUtils.getImageFile(activity, photoName);
        disposables.add(Observable.fromCallable(() -> copyPhoto(uri, file))
                .compose(RxUtils.ioToMainObservable())
                .subscribe(copied -> {
                    if (!copied) {
                        // A failed copy clears the earlier pick as well, because the copy was
                        // written to the same file.
                        onResultCanceled();
                        return;
                    }
                    // photoFile points to the file only once the copy has succeeded.
                    photoFile = file;
                    if (target != null) {
                        // The same file name is used for every pick, so no cached copy is shown.
                        GlideHelper.with(activity)
                                .load(file)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .listener(new PhotoGlideListener(this))
                                .into(target);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Exceptions, including a URI that cannot be opened, are handled like a failed
                    // copy.
                    onResultCanceled();
                }));
    }

    private boolean copyPhoto(Uri uri, File file) throws FileNotFoundException {
        // openInputStream throws FileNotFoundException when the URI cannot be opened, and that
        // exception goes to the error branch of handleActivityResult.
        InputStream inputStream = activity.getContentResolver().openInputStream(uri);
        return FileUtils.writeStreamToFile(inputStream, file, null);
    }

    /**
     * A photo that could not be copied or shown counts as not picked.
     */
    void onResultCanceled() {
        // Package-private so that PhotoGlideListener, which is given this instance, can clear the
        // pick too.
        photoFile = null;
    }

    @Nullable
    public File getPhotoFile() {
        return photoFile;
    }

    public void saveInstanceState(@NonNull Bundle outState) {
        outState.putString(STATE_PHOTO_NAME, photoName);
        // A null path means no photo was picked.
        outState.putString(STATE_PHOTO_PATH, photoFile == null ? null : photoFile.getPath());
    }

    public void restoreInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        photoName = savedInstanceState.getString(STATE_PHOTO_NAME);
        String path = savedInstanceState.getString(STATE_PHOTO_PATH);
        // A missing or empty path restores as no photo.
        photoFile = TextUtils.isEmpty(path) ? null : new File(path);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // clear disposes pending copies so their callbacks do not touch a destroyed activity, and
        // it leaves the container usable.
        disposables.clear();
    }
}
