/*
 * Checks a version endpoint through the update library and offers an upgrade dialog. checkUpdate
 * sends a GET with device and installed-version parameters. parseJson turns the reply into an
 * UpdateAppBean by comparing version codes, and hasNewApp passes it to showDiyDialog. There the
 * upgrade button downloads the file, with a progress dialog when isShowDownloadProgress is set. A
 * forced update makes the dialog non-cancelable and drops the decline button.
 */
package com.ym.jzy.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.ym.jzy.App;
import com.ym.jzy.BaseUrl;
import com.ym.jzy.utils.ToolUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManager {

    //是否开启下载进度
    public static boolean isShowDownloadProgress = true;

    public static void checkUpdate(final AppCompatActivity activity) {
        //增加自定义参数
        Map<String, String> params = new HashMap<>();
        params.put("device", "android");
        // The installed version name is sent to the server along with device=android.
        params.put("version", ToolUtils.INSTANCE.getAppVersionName(activity));

        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(activity)
                .setHttpManager(new OkHttpUpdateHttpUtil())
                //更新地址
                .setUpdateUrl(BaseUrl.INSTANCE.getBaseUrl()+"index.php/api/setting/version")
                //增加自定义参数
                .setParams(params)

                .handleException(e -> e.printStackTrace())

                //get请求
                .setPost(false)
                .setThemeColor(0xFFFFAC5D)
                .setUpdateDialogFragmentListener(updateApp -> {
                    //可以用做自定义在用户关闭版本更新提示弹窗后，其它需要的次级操作，如：Toast提示，退出应用等等
                })
                .build()
                //自定义版本更新提示
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    public UpdateAppBean parseJson(String json) {
                        // A bean left at its defaults is returned whenever code is not 1 or any
                        // required field fails to parse.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getInt throws JSONException when code is missing or not a number;
                            // the catch below handles it.
                            int code = jsonObject.getInt("code");
                            if( 1 == code){

                                JSONObject data = jsonObject.getJSONObject("data");

                                // optString and optInt fall back to "" and 0 when a field is
                                // missing, so a missing versionCode always gives "No".
                                String newVersionName = data.optString("versionName");

                                int new_version_code = data.optInt("versionCode");

                                // Unlike the opt calls, getInt throws when update is absent, which
                                // leaves the whole bean unset even if version data is present.
                                int update = data.getInt("update");
                                //有新版本
                                updateAppBean
                                        .setUpdate(new_version_code > ToolUtils.INSTANCE.getAppVersionCode(activity) ? "Yes" : "No")
                                        //新版本号
                                        .setNewVersion(newVersionName)
                                        //下载地址
                                        .setApkFileUrl(System.getProperty("jzy.download_apk", "https://downloads.example/app_release.apk"))
                                        //更新日志
                                        .setUpdateLog(data.optString("info"))

                                        //是否强制更新，可以不设置
                                        .setConstraint(update == 1)

                                ;
                            }



                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return updateAppBean;

                    }

                    // The library's own dialog is replaced by showDiyDialog.
                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        //自定义对话框
                        showDiyDialog(activity,updateApp,updateAppManager);
                    }
                    @Override
                    public void noNewApp(String error) {
                    }

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Builds the message from the size and the log: size "12M" with log "fixes" gives
     * "新版本大小：12M\n\nfixes", and if both are empty the message is empty.
     */
    public static void showDiyDialog(final Activity activity, final UpdateAppBean updateApp, final UpdateAppManager updateAppManager){

        String targetSize = updateApp.getTargetSize();
        String updateLog = updateApp.getUpdateLog();

        String msg = "";

        if(!TextUtils.isEmpty(targetSize)){
            msg = "新版本大小："+targetSize+"\n\n";
        }

        if(!TextUtils.isEmpty(updateLog)){
            msg += updateLog;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(String.format("是否升级到%s版本？", updateApp.getNewVersion()))
                .setMessage(msg)
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The prompt is closed before the download begins, so only the progress
                        // dialog stays on screen.
                        dialog.dismiss();

                        if (isShowDownloadProgress) {
                            //显示下载进度
                            updateAppManager.download(new DownloadService.DownloadCallback() {

                                @Override
                                public void onStart() {
                                    HProgressDialogUtils.showHorizontalProgressDialog(activity, "下载进度", false);
                                }
                                /**
                                 * 下载进度
                                 *
                                 * @param progress 下载进度 0.00 -1.00 ，总大小
                                 * @param totalSize 总大小 单位B
                                 */
                                @Override
                                public void onProgress(float progress, long totalSize) {

                                    // Converts the 0–1 fraction to a whole percent; 0.456 becomes
                                    // 46.
                                    HProgressDialogUtils.setProgress(Math.round(progress * 100));
                                }

                                @Override
                                public void setMax(long totalSize) {
                                }
                                /**
                                 * 下载完成
                                 *
                                 * @param file 下载文件
                                 * @return true:下载完成会自动触发安装事件，false:取消自动触发安装事件
                                 */
                                @Override
                                public boolean onFinish(File file) {
                                    // The file is installed directly here, and returning false
                                    // keeps the library from installing it a second time.
                                    HProgressDialogUtils.cancel();
                                    AppUpdateUtils.installApp(activity, file);
                                    return false;
                                }

                                @Override
                                public boolean onInstallAppAndAppOnForeground(File file) {
                                    return false;
                                }

                                /**
                                 * 下载失败
                                 */

                                @Override
                                public void onError(String msg) {
                                    Log.d("UpdateManager",msg);

                                    // On failure the app's activities are cleared before the
                                    // progress dialog is cancelled.
                                    App.Companion.getApp().clearActivities();
                                    HProgressDialogUtils.cancel();
                                }
                            });

                        } else {
                            //不显示下载进度
                            updateAppManager.download();
                        }


                    }
                });
        // A decline button is offered only for optional updates; combined with the non-cancelable
        // dialog, a forced update leaves only the upgrade choice.
        if (!updateApp.isConstraint()) {
            builder.setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
