package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp 换算成像素。
 */
public class DensityUtils {
    public static int dp(int dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dp(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
