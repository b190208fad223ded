package unnamed;

import com.vallenix.android.pickimage.Image;

import java.util.List;

/**
 * 选图页（PickImagesActivity）对图片网格的服务：查找、切换、替换当前所选图片，以及是否已选满。
 */
public interface PickerHost {
    Image findImage(Image image);

    boolean isFull();

    void toggleImage(Image image);

    List<Image> getSelectedImages();

    void replaceSelection(List<Image> images);
}
