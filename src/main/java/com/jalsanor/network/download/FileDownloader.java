/*
 * Saves a response body to a file and reports progress through a Flowable emitter. The constructor
 * reads the body length, wraps the body source in a ProgressSource and opens the destination sink,
 * deleting any existing file first. subscribe then copies all bytes, and each read calls back into
 * updateProgress. Progress runs from 0 to 100, or is -1 when the length is unknown, and repeats of
 * the last sent value are dropped. On success the path string is emitted and the stream completes;
 * on failure the streams are closed and the partial file is deleted.
 */
package com.jalsanor.network.download;

import android.util.Log;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileDownloader implements FlowableOnSubscribe<Object> {

  private final String destDir;
  private final String fileName;

  /**
   * Set in subscribe, which is also where reading starts; progress is published only once this is
   * non-null.
   */
  private FlowableEmitter<Object> emitter;
  //文件总长度
  private long contentLength = 0;
  //已经读取了的长度大小
  private long bytesRead = 0;

  /**
   * Holds the last value sent and starts at 0, so a 0 percent reading is never emitted. An unknown
   * length emits -1 once, and later -1 values are dropped as repeats.
   */
  private int lastProgress = 0;
  private BufferedSink sink;
  private Source originalSource;
  private Source progressSource;

  public FileDownloader(ResponseBody body, String destDir, String fileName)
      throws IOException {

    this.destDir = destDir;
    this.fileName = fileName;
    prepareDownload(body);
  }

  private void prepareDownload(ResponseBody body)
      throws IOException {
    // contentLength() is -1 when no length is known, and that value later selects the -1 progress
    // path.
    contentLength = body.contentLength();
    originalSource = body.source();
    progressSource = createProgressSource(originalSource);
    File f = new File(destDir, fileName);
    if (!f.getParentFile().exists()) {
      f.mkdirs();
    }

    if (f.exists()) {
      f.delete();
    }

    sink = Okio.buffer(Okio.sink(f));
  }

  private ForwardingSource createProgressSource(Source source) {
    return new ProgressSource(this, source);
  }

  //updateProgress方法是每次从服务器获取到从okio的source里读到sink的新的完整数据块时调用，更新下载进度
  public void updateProgress(long readSize) {
    // A read returns -1 at end of stream; that is counted as zero bytes.
    long curRead = readSize == -1 ? 0 : readSize;
    bytesRead += curRead;

    if (contentLength <= 0) {
      publishProgress(-1);
    } else {
      // The multiplication is done in long arithmetic before the division. For example, 1,500 of
      // 6,000 bytes gives 150000 / 6000 = 25.
      int progress = (int) (bytesRead * 100 / contentLength);
      publishProgress(progress);
    }
  }

  private void publishProgress(int progress) {
    if (emitter != null) {
      if (progress == lastProgress) {
        return;
      }
      lastProgress = progress;
      // Any value at or above 100 is reported as exactly 100.
      if (progress >= 100) {
        emitter.onNext(100);
        return;
      }
      emitter.onNext(progress);
    }
  }

  @Override
  public void subscribe(@NonNull FlowableEmitter<Object> e) {

    this.emitter = e;
    try {
      // writeAll pulls from the progress-wrapped source until it is exhausted. All progress items
      // are therefore emitted on the thread running subscribe, before the path.
      sink.writeAll(Okio.buffer(progressSource));
      sink.close();
      emitter.onNext(destDir + "/" + fileName);
      emitter.onComplete();
    } catch (Exception ex) {
      ex.printStackTrace();
      // A cancelled emitter is not signalled; the error is only logged.
      if (!e.isCancelled()) {
        emitter.onError(ex);
      } else {
        Log.d("VitaTrack", "download error,not diliver to consumer");
      }
      closeQuietly(sink);
      closeQuietly(progressSource);
      closeQuietly(originalSource);
      File deleteFile = new File(destDir, fileName);
      if (deleteFile.exists()) {
        boolean result = deleteFile.delete();
        Log.d("VitaTrack", "download error,file delete:" + result);
      }
    }
  }

  private static void closeQuietly(Closeable c) {
    if (c == null) {
      return;
    }
    try {
      c.close();
    } catch (Exception ignored) {
      // already failing; nothing more to do
    }
  }
}
