/*
 * Uploads a file, or every file in a directory tree, found under external storage to a server
 * through the API service a subclass supplies, one blocking request per file. uploadPath recurses
 * through directories, building each child's server name from its parent's, and filters runtime
 * logs with isExpiredLog and communication logs with isOutsideRange against the config's time
 * window. A file that passes may be renamed, gzip-compressed into a sibling .zip, or copied when
 * it is the newest runtime log, then size-checked and posted as multipart form data.
 * lastRuntimeLogPath is set by the directory scan and read later for that directory's files, so
 * the scan has to come before the per-file step.
 */
package com.sankuai.erp.platform.component.upload;

import android.os.Environment;
import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.DateUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 *
 * 文件上传工具类
 *
 * <b>使用方式（同步执行网络请求，不能放在主线程中执行）</b><br>
 *
 * <b>上传文件的说明</b><br>
 * <ol>
 * <li>文件夹里面可以有文件夹</li>
 * <li>文件逐个同步上传</li>
 * <li>上传成功后（服务端返回success=true且数据为true），按配置删除本地文件</li>
 * </ol>
 */
public abstract class FileUploader {
    public static final String TAG = "UploadFile";
    /**
     * 文件最大限制 8M
     */
    protected static final long MAX_FILE_SIZE = 8 * 1024 * 1024;

    /**
     * 表单类型
     */
    protected static final String MEDIA_TYPE_MULTIPART = "multipart/form-data";

    /**
     * 表单的字段名称
     */
    public static final String FORM_FIELD_NAME = "file";

    /**
     * runtimeLog文件目录
     */
    public static final String RUNTIME_LOG_DIR = "meituan/erp/RuntimeLog";

    /**
     * runtimeLog文件前缀
     */
    public static final String RUNTIME_LOG_NAME = "RuntimeLog";

    /**
     * logs文件目录
     */
    public static final String LOGS_DIR = "meituan/erp/logs";
    /**
     * 通信文件前缀
     */
    public static final String LS_LOG_NAME = "LsLog";

    /**
     * Shared by every instance: info goes to ErpLog.trace and errors to ErpLog.error; uploadPath
     * uses it when the config enables logging.
     */
    private static UploadLogger logger;
    /**
     * Discards everything, so the upload code can log unconditionally while the config turns
     * output off.
     */
    private static UploadLogger silentLogger;
    static {
        logger = new UploadLogger() {
            @Override
            public void info(String tag, String message) {
                ErpLog.trace(tag, message);
            }

            @Override
            public void error(String tag, String message, Throwable throwable) {
                ErpLog.error(tag, message, throwable);
            }
        };
        silentLogger = new UploadLogger() {
            @Override
            public void info(String tag, String message) {

            }

            @Override
            public void error(String tag, String message, Throwable throwable) {

            }
        };
    }

    /**
     * Absolute path of the newest entry found by the last scan of a runtime-log directory; a file
     * with exactly this path is copied before upload. It is kept per instance and is only replaced
     * when another runtime-log directory is scanned.
     */
    private String lastRuntimeLogPath = "";

    /**
     * 获取用户的自定义封装的上传ApiService
     *
     * @return 接口
     */
    public abstract FileUploadApi createApiService();

    @Deprecated
    public void uploadFile(String sourcePath, String targetName, String url, long startTime, long endTime, boolean isDeleteOnUploaded) {
        // Logging is enabled only when the path is empty or contains the top folder name shared by
        // the directory constants; other paths upload silently.
        UploadConfig uploadConfig = new UploadConfig.UploadConfigBuilder()
                .setUrl(url)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setDeleteOnSuccess(isDeleteOnUploaded)
                .setLogEnabled(TextUtils.isEmpty(sourcePath) || sourcePath.contains("meituan"))
                .build();
        this.uploadPath(sourcePath, targetName, uploadConfig);
    }

    /**
     * 上传文件
     *
     * @param sourceFilePath   要上传文件的路径,文件夹或者文件
     * @param targetFileName   服务端保存的文件名
     * @param uploadConfig     上传配置
     */
    public void uploadPath(final String sourceFilePath, String targetFileName, final UploadConfig uploadConfig) {
        // Every message below goes through this choice, so disabling logging silences success and
        // error output alike.
        UploadLogger uploadLogger = uploadConfig.isLogEnabled() ? logger : silentLogger;
        uploadLogger.info(TAG, "回捞普通文件 开始 sourceFilePath ：" + sourceFilePath);
        if (TextUtils.isEmpty(sourceFilePath)) {
            uploadLogger.info(TAG, "");
            return;
        }
        // sourceFilePath is relative to the external storage root, so callers pass values such as
        // LOGS_DIR; the recursion keeps passing relative paths.
        File sourceFile = new File(Environment.getExternalStorageDirectory(), sourceFilePath);
        if (!sourceFile.exists()) {
            uploadLogger.info(TAG, "" + sourceFilePath);
            return;
        }
        if (sourceFile.isDirectory()) {//文件夹，递归遍历
            // listFiles returns null on an I/O error; both null and an empty listing end this
            // branch without uploading anything.
            File[] files = sourceFile.listFiles();
            if (files == null || files.length == 0) {
                uploadLogger.info(TAG, "文件夹中没有文件 sourceFilePath：" + sourceFilePath);
                return;
            }
            //查找最新日志文件
            if (sourceFilePath.contains(RUNTIME_LOG_NAME)) {
                // Only directories whose path contains RUNTIME_LOG_NAME record their newest entry.
                // The comparison is strict, so with modification times 100, 300, 300 the first
                // entry at 300 wins, and an entry at time 0 is never chosen.
                long lastModified = 0;
                for (File file : files) {
                    long fileLastModified = file.lastModified();
                    if (fileLastModified > lastModified) {
                        lastModified = fileLastModified;
                        lastRuntimeLogPath = file.toString();
                    }
                }
            }
            for (File file : files) {
                String filePath = sourceFilePath + File.separator + file.getName();
                // Names nest with hyphens: target "logs" and child "a.txt" give "logs-a.txt", and
                // one level deeper through folder "sub" give "logs-sub-a.txt"; with an empty
                // target the child's own name is used.
                String fileName = TextUtils.isEmpty(targetFileName) ? file.getName() : targetFileName + "-" + file.getName();
                uploadPath(filePath, fileName, uploadConfig);
            }
        } else {//上传文件
            // The filters run before any renaming or compression, so a skipped file leaves no .zip
            // or copy behind.
            uploadLogger.info(TAG, "上传单个文件 sourceFilePath：" + sourceFilePath);
            // 如果是运行时日志，根据文件内容判断是否已经过期
            if ((sourceFilePath.contains(RUNTIME_LOG_NAME)) && (isExpiredLog(uploadLogger, sourceFile, uploadConfig.getStartTime(), uploadConfig.getEndTime()))) {
                // 过期就忽略
                return;
            }
            // 如果是通信日志，根据文件时间判断是否在上传范围外
            if (targetFileName.contains(LS_LOG_NAME) && isOutsideRange(sourceFile, uploadConfig.getStartTime(), uploadConfig.getEndTime())) {
                // The communication-log check tests the server name, not the path, so it depends
                // on the name built by the caller or by the recursion above.
                return;
            }
            // 特殊处理，txt文件重命名
            uploadLogger.info(TAG, "开始重命名 sourceFilePath：" + sourceFilePath);
            // The .txt rename prefixes the formatted modification time and a hyphen; if formatting
            // throws, the name stays as it was and the upload still goes ahead.
            if (sourceFile.getName().endsWith(".txt")) {
                try {
                    Date date = new Date(sourceFile.lastModified());
                    SimpleDateFormat dateFormat = DateUtils.createFormat("");
                    String formatName = dateFormat.format(date);
                    targetFileName = formatName + "-" + targetFileName;
                    uploadLogger.info(TAG, "重命名成功 targetFileName：" + targetFileName);
                } catch (Exception e) {
                    uploadLogger.error(TAG, "", e);
                }
            }
            // 特殊处理，压缩db文件
            boolean dbZip = false;
            // Sibling path of the source plus ".zip"; its content is written with
            // GZIPOutputStream. It is created only by the block below and deleted once a response
            // arrives.
            File gzFile = new File(sourceFile.getPath() + ".zip");
            if (sourceFile.getName().endsWith("")) {
                BufferedInputStream bis = null;
                BufferedOutputStream bos = null;
                try {
                    bis = new BufferedInputStream(new FileInputStream(sourceFile));
                    bos = new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(gzFile)));
                    int len;
                    byte[] buf = new byte[1024];
                    // Copies in 1 KB chunks and stops when read returns -1 at end of file.
                    while ((len = bis.read(buf)) > 0) {
                        bos.write(buf, 0, len);
                    }
                    bos.flush();
                    bos.close();
                    bis.close();
                    // Set only after both streams closed cleanly; on an IOException dbZip stays
                    // false and the uncompressed file is uploaded under the unchanged name.
                    dbZip = true;
                    targetFileName += ".zip";
                    uploadLogger.info(TAG, "压缩数据库成功");
                } catch (IOException e) {
                    uploadLogger.error(TAG, "", e);
                } finally {
                    // Releases the streams when an exception skipped the explicit closes; a close
                    // failure here is only logged.
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (IOException e) {
                            uploadLogger.error(TAG, "Gzip File ", e);
                        }
                    }
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException e) {
                            uploadLogger.error(TAG, "Gzip File ", e);
                        }
                    }
                }
            }
            // 判断是否存在当前正在使用的运行时日志文件
            if (sourceFile.toString().contains(RUNTIME_LOG_NAME)) {
                // Both sides come from File.toString on paths under the same directory, so the
                // match is exact only for the entry chosen during the scan.
                if (sourceFile.toString().equals(lastRuntimeLogPath)) {
                    // 执行复制文件操作
                    String path = sourceFile.toString();
                    File copyFile = new File(path.substring(0, path.lastIndexOf(File.separator) + 1) + "/", "copy_" + sourceFile.getName());
                    // The copy sits beside the original as copy_ plus its name. Reassigning
                    // sourceFile makes the deletions below, and the upload when no .zip was
                    // produced, act on the copy and leave the original in place.
                    copyFile(uploadLogger, sourceFile, copyFile);
                    sourceFile = copyFile;
                }
            }
            // 不能超过8M
            File uploadFile = dbZip ? gzFile : sourceFile;
            // MAX_FILE_SIZE is 8 × 1024 × 1024 = 8,388,608 bytes, and a file of exactly that size
            // still uploads. When a .zip was produced, its compressed size is what gets checked.
            if (uploadFile.length() > MAX_FILE_SIZE) {
                uploadLogger.info(TAG, "文件超过8M 不能上传" + sourceFile.getName());
                return;
            }
            try {
                // A new service is requested for each file; a null result skips only this file and
                // the directory loop moves on.
                FileUploadApi api = createApiService();
                if (api == null) {
                    uploadLogger.info(TAG, "上传服务为 空");
                    return;
                }
                MultipartBody.Part fileData = MultipartBody.Part.createFormData(FORM_FIELD_NAME, targetFileName,
                        RequestBody.create(MediaType.parse(MEDIA_TYPE_MULTIPART), uploadFile));
                uploadLogger.info(TAG, "上传服务 开始上传文件啦");
                // execute() blocks the calling thread until the server answers. A null body or
                // null data makes the check below throw, and the catch logs that as an upload
                // error.
                ApiResponse<Boolean> apiResponse = api.uploadFile(uploadConfig.getUrl(), fileData).execute().body();
                uploadLogger.info(TAG, "上传服务 结束上传文件");
                // The .zip is removed once a response arrives, whether or not the server accepted
                // it.
                gzFile.delete();
                if (apiResponse.isSuccess() && apiResponse.getData()) {
                    uploadLogger.info(TAG, "文件上传成功" + uploadFile.getName());
                    //删除文件
                    if (uploadConfig.isDeleteOnSuccess()) {
                        // When the newest runtime log was copied, sourceFile is the copy here, so
                        // the original log is not deleted.
                        sourceFile.delete();
                    }
                    // Any uploaded file whose path contains "copy" is removed after success even
                    // when deleteOnSuccess is false, so copies made above do not pile up.
                    if (sourceFile.toString().contains("copy")) {
                        sourceFile.delete();
                    }
                } else {
                    uploadLogger.info(TAG, "auto upload error" + uploadFile.getName());
                }
            } catch (Exception t) {
                // Exceptions are logged and not rethrown, so one failed file does not stop its
                // siblings from uploading.
                uploadLogger.error(TAG, "auto upload error" + uploadFile.getName(), t);
            }
        }

    }

    /**
     * Returns true when the file changed before startTime. When it changed after endTime, the
     * first line is parsed and the file counts as expired only if that start time is also after
     * endTime. A file changed inside the window, or a line that cannot be read or parsed, counts
     * as not expired.
     */
    private boolean isExpiredLog(UploadLogger uploadLogger, File sourceFile, long startTime, long endTime) {

        long lastModified = sourceFile.lastModified();
        if (lastModified < startTime) {
            // 最后变更时间不再范围内
            return true;
        }
        if (lastModified > endTime) {
            try {
                // 硬修改的，读取文件内容，检查内容范围
                BufferedSource bufferedSource = Okio.buffer(Okio.source(sourceFile));
                String line = bufferedSource.readUtf8Line();
                String[] lineSplit = line.split("-");
                if (lineSplit.length == 0) {
                    return false;
                }
                // 判断首部类型
                SimpleDateFormat dateFormat;
                long logBeginTime = 0;
                // A four-character first field is read as a full year, taking the first 19
                // characters, the length of the yyyy-MM-dd HH:mm:ss pattern.
                if (lineSplit[0].length() == 4) {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    line = line.substring(0, 19);
                    logBeginTime = DateUtils.parseTimestamp(line, dateFormat);
                } else if (lineSplit[0].length() == 2) {
                    // A two-character first field means the header carries no year: the first 14
                    // characters are taken and the current year is put in front of them.
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    line = line.substring(0, 14);
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    logBeginTime = DateUtils.parseTimestamp(currentYear + "" + line, dateFormat);
                    // A start time later than the file's own modification time is taken as a log
                    // begun in the previous year, so that year is tried instead.
                    if (logBeginTime > lastModified) {
                        // 检测到一个跨年的可能
                        logBeginTime = DateUtils.parseTimestamp((currentYear - 1) + "" + line, dateFormat);
                    }
                } else {
                    return false;
                }
                if (logBeginTime > endTime) {
                    return true;
                }
            } catch (Exception e) {
                uploadLogger.error(TAG, "upload file Filter error:", e);
            }
        }
        return false;
    }

    /**
     * 判断文件时间是否在上传时间范围外
     *
     * @return 不在上传时间范围内则返回true,反之false
     */
    private boolean isOutsideRange(File sourceFile, long startTime, long endTime) {
        long sourceFileModifiedTime = sourceFile.lastModified();
        String sourceFileName = sourceFile.getName();
        if (sourceFileName.endsWith("")) {
            SimpleDateFormat dateFormat = DateUtils.createFormat("");
            String[] split = sourceFileName.split("\\.");
            sourceFileModifiedTime = DateUtils.parseTimestamp(split[split.length - 3], dateFormat);
        }
        if (sourceFileModifiedTime < startTime || sourceFileModifiedTime > endTime)
            return true;
        return false;
    }

    /**
     * Streams the whole file into copyFile with Okio, replacing any earlier content there.
     * Failures are only logged and are not reported to the caller.
     */
    private void copyFile(UploadLogger uploadLogger, File oriFile, File copyFile) {
        //采用BufferedSink写操作，写入副本文件
        BufferedSink bufferedSink = null;
        //采用BufferedSource读操作，将源文件内容读取出来
        BufferedSource bufferedSource = null;
        try {
            bufferedSource = Okio.buffer(Okio.source(oriFile));
            bufferedSink = Okio.buffer(Okio.sink(copyFile));
            bufferedSink.writeAll(bufferedSource);
        } catch (FileNotFoundException e) {
            uploadLogger.error(TAG, "FileNotFoundException:", e);
        } catch (IOException e) {
            uploadLogger.error(TAG, "IOException:", e);
        } finally {
            try {

                // Closing the sink flushes its buffered bytes to the copy.
                if (bufferedSink != null) {
                    bufferedSink.close();
                }
                if (bufferedSource != null) {
                    bufferedSource.close();
                }
            } catch (IOException e) {
                uploadLogger.error(TAG, "IOException:", e);
            }
        }
    }
}
