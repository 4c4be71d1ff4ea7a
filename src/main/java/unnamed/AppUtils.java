/*
 * Builds path strings under the app's internal files directory, creating folders when absent,
 * formats millisecond durations as clock text, and assembles a request payload passed through
 * CryptoUtil.encrypt plus an MD5 signature over the data and the AES key. The file helpers all
 * build on getFileDir, and a blank name falls back to the current time in milliseconds.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

/**
 * 一些通用的方法
 */
public class AppUtils {

    /**
     * Columns become backtick-quoted, comma-separated names, so table "t" with columns [a, b]
     * gives a column field of `a`,`b`; values are quoted the same way inside parentheses.
     */
    public static String getAddData(String table, List<String> columns, List<String> values){
        StringBuilder addData = new StringBuilder();
        addData.append("{");
        addData.append("\"table\":\"").append(table).append("\",");

        addData.append("\"column\": \"");
        for(int i = 0; i < columns.size(); i++){
            addData.append("`").append(columns.get(i)).append("`");
            if(i != columns.size() -1){
                addData.append(",");
            }
        }
        addData.append("\",");
        addData.append("\"value\": \"(");
        for(int i = 0; i < values.size(); i++){
            addData.append("`").append(values.get(i)).append("`");
            if(i != columns.size() -1){
                addData.append(",");
            }
        }
        addData.append(")\"");
        return CryptoUtil.encrypt(addData.toString());
    }
    public static String getApiSign(String data){
        // The signature is the MD5 of a fixed prefix, the data and CryptoUtil's AES key
        // concatenated in that order, so changing the order changes every signature.
        return Md5Utils.MD5("YOUR_API_SIGN_KEY" + data + CryptoUtil.getAesKey());
    }
    /**
     * @return 应用的文件目录
     */
    public static String getFileDir() {
        File dir = AppContextProvider.getContext().getFilesDir();
        // mkdir creates one level only; the trailing slash added below lets callers append a name
        // directly.
        if (!dir.exists())
            dir.mkdir();
        return dir.getPath() + "/";
    }

    /**
     * @param fileName 创建文件夹,输出目录
     */
    public static String getNewFileDir(String fileName) { // 设置路径
        String path = getFileDir() + fileName + "/";
        File file = new File(path);
        if (!file.exists())
            file.mkdir();
        return path;
    }

    /**
     * @param fileName 输出的图片名称
     */
    public static String getOutImageFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = "" + System.currentTimeMillis();
        }
        // The literal %d stays in the name, so the result is a name pattern inside its own folder
        // rather than a single file path.
        return getNewFileDir(fileName) + fileName + "%d.jpg";
    }

    /**
     * @param fileName 输出的视频名称
     */
    public static String getOutMp4File(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = "" + System.currentTimeMillis();
        }
        return AppUtils.getFileDir() + fileName + ".mp4";
    }

    /**
     * @param fileName 输出的gif名称
     */
    public static String getOutGifFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = "" + System.currentTimeMillis();
        }
        return AppUtils.getFileDir() + fileName + ".gif";
    }

    /**
     * @param fileName 输出的音频名称
     */
    public static String getOutMp3File(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = "" + System.currentTimeMillis();
        }
        return AppUtils.getFileDir() + fileName + ".mp3";
    }


    /**
     * 将时长换算成时间格式
     */
    public static String getTimebysecond(long duration) {
        // Duration is in milliseconds: 3723000 gives 1, 2 and 3, so "1:2:3"; fields are not
        // zero-padded, so 65000 gives "1:5".
        long hh = duration / (1000 * 60 * 60);
        long mm = duration % (1000 * 60 * 60) / (1000 * 60);
        long ss = duration % (1000 * 60) / 1000;
        if (hh > 0) {
            return hh + ":" + mm + ":" + ss;
        } else if (mm > 0) {
            return mm + ":" + ss;
        } else {
            return "0:" + ss;
        }

    }
}
