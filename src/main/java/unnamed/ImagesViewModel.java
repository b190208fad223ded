package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.pickimage.Image;

import java.util.List;

/**
 * 选图页共享的图片列表：选择变化时重新设置，网格据此刷新。
 */
public class ImagesViewModel extends ViewModel {
    private final MutableLiveData<List<Image>> images = new MutableLiveData<>();

    public MutableLiveData<List<Image>> getImages() {
        return images;
    }
}
