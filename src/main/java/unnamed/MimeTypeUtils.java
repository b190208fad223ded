package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 按文件扩展名得到 MIME 类型；未知时为空串。
 */
public class MimeTypeUtils {
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "" : type;
    }
}
