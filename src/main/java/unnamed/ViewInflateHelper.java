package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 按宿主中标注了 @ViewBinding 的字段类型创建视图：调用其静态 inflate(LayoutInflater, ViewGroup, boolean)，
 * 赋值给字段并返回根视图；查找从宿主类型一直到 stopClass 为止。
 */
public class ViewInflateHelper {
    public static View inflate(Object host, Class<?> stopClass, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        for (Class<?> type = host.getClass(); type != null && type != stopClass; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewBinding annotation = field.getAnnotation(ViewBinding.class);
                if (annotation == null || !annotation.mainBinding()) {
                    continue;
                }
                try {
                    Method inflate = field.getType().getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    Object binding = inflate.invoke(null, inflater, parent, attach);
                    field.setAccessible(true);
                    field.set(host, binding);
                    return ((androidx.viewbinding.ViewBinding) binding).getRoot();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("inflate " + field, e);
                }
            }
        }
        return null;
    }
}
