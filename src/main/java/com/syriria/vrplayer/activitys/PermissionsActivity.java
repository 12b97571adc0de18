/*
 * Asks for a set of runtime permissions on behalf of a calling activity and reports back through
 * the activity result. Callers pass the permission names through startForResult. onResume checks
 * them and requests any that are denied. onRequestPermissionsResult then either finishes or shows
 * a help dialog offering to quit or open app settings. The shouldCheck flag skips one check after
 * a denial, so the dialog is not followed at once by a new request; coming back from settings
 * checks again.
 */
package com.syriria.vrplayer.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.util.PermissionChecker;

public class PermissionsActivity extends AppCompatActivity {

    private PermissionChecker permissionChecker;
    /**
     * False only between a denial and the next onResume.
     */
    private boolean shouldCheck;

    public static void startForResult(Activity activity, int requestCode, String... permission) {
        Intent i = new Intent(activity, PermissionsActivity.class);
        i.putExtra("com.example.permission.extra_permission", permission);
        // The permissions ride in the extra that onCreate requires.
        ActivityCompat.startActivityForResult(activity, i, requestCode, null);

    }

    private void requestRequiredPermissions(String... permission) {
        ActivityCompat.requestPermissions(this, permission, 0);
    }

    /**
     * Any denied entry fails the check; an empty array passes.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    private String[] getRequiredPermissions() {
        return getIntent().getStringArrayExtra("com.example.permission.extra_permission");
    }

    private void finishGranted() {
        // A grant is reported as RESULT_CANCELED (0), which the quit button's result code differs
        // from.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);
        builder.setNegativeButton(R.string.quit, new PermissionsCancelListener(this));
        builder.setPositiveButton(R.string.settings, new PermissionsSettingsListener(this));
        builder.show();
    }

    final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Targets this app's own details page in system settings through a package: URI.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting this activity without the permissions extra crashes at once.
        if (getIntent() == null || !getIntent().hasExtra("com.example.permission.extra_permission")) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_permissions);
        permissionChecker = new PermissionChecker(this);
        shouldCheck = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 matches the one used in requestRequiredPermissions.
        if (requestCode == 0 && allGranted(grantResults)) {
            shouldCheck = true;
            finishGranted();
        } else {
            shouldCheck = false;
            showPermissionDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system permission dialog pauses and resumes this activity, so onResume runs again
        // after each request.
        if (shouldCheck) {
            String[] permissions = getRequiredPermissions();
            if (permissionChecker.anyPermissionDenied(permissions)) {
                requestRequiredPermissions(permissions);
            } else {
                finishGranted();
            }
        } else {
            // Skips exactly one check, then re-arms for the next resume.
            shouldCheck = true;
        }
    }
}
