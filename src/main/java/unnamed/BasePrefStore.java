package unnamed;

/**
 * 按文件名存取 SharedPreferences 的偏好存储基类。
 */
public class BasePrefStore {
}
