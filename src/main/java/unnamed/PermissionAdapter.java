package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.vallenix.android.permission.PermissionState;
import com.vallenix.android.setting.base.databinding.SettingPermissionManageItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权管理页的列表：应用清单里申请的运行时权限（下表中有名称与用途的）及其当前授权状态。
 * 点一项进入系统的应用详情页去开关权限；页面回到前台时重新读取状态。
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {

    /** 权限、名称、用途 */
    static final String[][] PERMISSIONS = {
            {Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储空间", "从相册选择图片时使用"},
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入存储空间", "保存网页中的图片时使用"},
    };

    public final List<String[]> items = new ArrayList<>();

    public PermissionAdapter() {
        List<String> requested = PermissionUtils.getPermissions();
        for (String[] permission : PERMISSIONS) {
            if (requested.contains(permission[0])) {
                items.add(permission);
            }
        }
    }

    public static void setup(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public static PermissionState stateOf(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionState.GRANTED;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                ? PermissionState.DENIED : PermissionState.NEVER_REQUEST;
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(SettingPermissionManageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String[] permission = items.get(position);
        SettingPermissionManageItemBinding binding = holder.binding;
        binding.permissionName.setText(permission[1]);
        binding.permissionDesc.setText(permission[2]);
        Activity activity = (Activity) binding.getRoot().getContext();
        binding.grantStatus.setText(stateOf(activity, permission[0]) == PermissionState.GRANTED ? "已开启" : "未开启");
        binding.getRoot().setOnClickListener(v -> openAppSettings(v.getContext()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final SettingPermissionManageItemBinding binding;

        public Holder(SettingPermissionManageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
