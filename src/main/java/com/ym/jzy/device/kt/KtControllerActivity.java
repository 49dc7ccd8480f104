/*
 * An Android activity for a Bluetooth pulse-oximeter device, driven through the SDK object held in
 * sdk. onCreate finds the views, reads the BluetoothDevice passed in the starting intent,
 * initialises the SDK and connects only to devices with an accepted name, then attaches one shared
 * click listener to every button. Each button runs one SDK command, and every SDK callback posts
 * its result to a TextView through runOnUiThread. Sync results build up in the shared stringBuffer
 * field, and connect status updates isConnected. onDestroy stops searching, disconnects and
 * unregisters the USB receiver.
 */
package com.ym.jzy.device.kt;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valberia.spo2.code.bean.DayStepsData;
import com.valberia.spo2.code.bean.EcgData;
import com.valberia.spo2.code.bean.FiveMinStepsData;
import com.valberia.spo2.code.bean.PieceData;
import com.valberia.spo2.code.bean.SpO2PointData;
import com.valberia.spo2.code.bean.SystemParameter;
import com.valberia.spo2.code.callback.CommunicateCallback;
import com.valberia.spo2.code.callback.ConnectCallback;
import com.valberia.spo2.code.callback.DataStorageInfoCallback;
import com.valberia.spo2.code.callback.DeleteDataCallback;
import com.valberia.spo2.code.callback.GetStorageModeCallback;
import com.valberia.spo2.code.callback.OriginalDataCallback;
import com.valberia.spo2.code.callback.RealtimeCallback;
import com.valberia.spo2.code.callback.RealtimeSpO2Callback;
import com.valberia.spo2.code.callback.SetCalorieCallback;
import com.valberia.spo2.code.callback.SetHeightCallback;
import com.valberia.spo2.code.callback.SetStepsTimeCallback;
import com.valberia.spo2.code.callback.SetWeightCallback;
import com.valberia.spo2.code.callback.StorageModeCallback;
import com.valberia.spo2.code.connect.ValberiaSdk;
import com.ym.jzy.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * KT 指血氧仪
 */
public class KtControllerActivity extends AppCompatActivity {
    public String TAG = "MainActivity";

    /**
     * Written only by onConnectStatus: true for status 3, false for 4, 5, 6 or 7, and left
     * unchanged for any other status value.
     */
    public boolean isConnected = false;//是否连接

    /**
     * Created in initData, so it is null until onCreate has run; onDestroy checks for that null
     * before using it.
     */
    public ValberiaSdk sdk;

    /**
     * Taken from the starting intent's "searchDevice" extra; when that extra is absent it stays
     * null, and initData then shows no Bluetooth type and makes no connection.
     */
    public BluetoothDevice bluetoothDevice = null;

    /**
     * Shared text buffer for sync results. It stays null until a connect status of 3, a sync or
     * the first piece result creates it, and the list callbacks that append to it rely on one of
     * those coming first.
     */
    public StringBuffer stringBuffer = null;


    public Button btnDisconnect;//断开
    public Button btnStorageMode;//设置设备的存储模式
    public Button btnGetStorageMode;//获取设备的存储模式
    public Button btnDataType;//设置设备的数据类型
    public Button btnSDKVersion;//SDK版本
    public Button btnStorageInfo;//获取存储信息
    public Button btnDataDelete;//删除数据
    public Button btnSync;//同步数据
    public Button btnRealtime;//实时数据
    public Button btnRealtimeSpO2;//血氧数据
    public Button btnStopRealtime;//停止实时数据
    public Button btnSetStepsTime;//计步时段
    public Button btnSetWeight;//设置体重
    public Button btnSetHeight;//设置身高
    public Button btnSetCalorie;//设置卡路里数据
    public Button btnOriginalData;//原始数据
    public TextView tvDataType;
    public TextView tvBluetoothType;//蓝牙类型
    public TextView tvDataDelete;//删除数据情况
    public TextView tvSDKVersion;//SDK版本
    public TextView tvStorageInfo;//存储信息
    public TextView tvStorageMode;//存储模式情况
    public TextView tvGetStorageMode;//获取存储模式情况
    public TextView tvData;//数据
    public TextView tvSetStepsTime;//设置计步数据
    public TextView tvSetWeight;//设置体重
    public TextView tvSetHeight;//设置身高
    public TextView tvSetCalorie;//设置卡路里
    public TextView tvStatus;//当前蓝牙连接情况

    /**
     * Pattern "0.0" keeps one decimal place and at least one integer digit, so a PI value of 7
     * tenths prints as "0.7" rather than ".7".
     */
    public DecimalFormat decimalFormat;//保留一位小数点

    /**
     * One listener serves all sixteen buttons and branches on the clicked view's id; an unmatched
     * id falls to default and does nothing. Each asynchronous branch passes an anonymous callback
     * and updates views only inside runOnUiThread. That call posts to the UI thread when the
     * callback arrives on another thread, and runs at once when it is already on the UI thread.
     */
    public View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_sync://同步数据

                    // Clears the view and the buffer, so the list results of this sync show once.
                    tvData.setText("");
                    stringBuffer = new StringBuffer();
                    // communicate hands every kind of sync result to communicateCallback, whose
                    // list handlers append to the buffer created just above and then show it.
                    sdk.communicate(communicateCallback);

                    break;
                case R.id.btn_sdk_version://sdk版本
                    // The version comes back as a plain return value, not through a callback, so
                    // the view is set directly on the click's UI thread.
                    String sdkVersion = sdk.getSdkVersion();
                    tvSDKVersion.setText(sdkVersion);
                    break;
                case R.id.btn_device_storage_info://设备存储信息
                    // Asks for point-data storage info; only the status integer reaches the view,
                    // and the returned DataStorageInfo object is not displayed.
                    sdk.getDataStorageInfo(SystemParameter.DataStorageInfo.POINTDATAINFO, new DataStorageInfoCallback() {
                        @Override
                        public void onFail(int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvStorageInfo.setText("errorCode = " + errorCode);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(SystemParameter.DataStorageInfo dataStorageInfo, final int status) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e(TAG,"status = "+status);
                                    tvStorageInfo.setText("status = " + status);
                                }
                            });
                        }
                    });
                    break;
                case R.id.btn_device_storage_mode://设置设备的存储模式
                    // The dialog lists the labels in this order, so the clicked index picks the
                    // mode below.
                    String[] modeStrings = {"AUTOMATIC", "MANUAL"};
                    AlertDialog.Builder storageModeDialog = new AlertDialog.Builder(KtControllerActivity.this);
                    storageModeDialog.setItems(modeStrings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Index 0 picks AUTOMATIC and any other index picks MANUAL; with two
                            // items, index 1 is the only other choice.
                            SystemParameter.StorageMode mode = null;
                            if (which == 0) {
                                mode = SystemParameter.StorageMode.AUTOMATIC;
                            } else {
                                mode = SystemParameter.StorageMode.MANUAL;
                            }
                            sdk.setDeviceStorageMode(mode, new StorageModeCallback() {
                                @Override
                                public void onSuccess() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvStorageMode.setText("设置存储模式成功");
                                        }
                                    });
                                }

                                @Override
                                public void onFail(int errorCode) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvStorageMode.setText("errorCode = " + errorCode);
                                        }
                                    });
                                }
                            });
                        }
                    });
                    storageModeDialog.create().show();
                    break;
                case R.id.btn_get_device_storage_mode://获取设备的存储模式
                    // The raw integer the device reports is shown unmapped, so the view reads
                    // "value = N" rather than a mode name.
                    sdk.getDeviceStorageMode(new GetStorageModeCallback() {
                        @Override
                        public void onSuccess(final int value) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvGetStorageMode.setText("value = " + value);
                                }
                            });
                        }

                        @Override
                        public void onFail(int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvGetStorageMode.setText("errorCode = " + errorCode);
                                }
                            });
                        }
                    });
                    break;
                case R.id.btn_data_delete://删除数据
                    // A failure shows only the bare error code number in tvDataDelete, with no
                    // prefix, unlike the other failure handlers.
                    sdk.deleteData(new DeleteDataCallback() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvDataDelete.setText("数据删除成功");
                                }
                            });
                        }

                        @Override
                        public void onFail(int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvDataDelete.setText(errorCode + "");
                                }
                            });

                        }
                    });
                    break;
                case R.id.btn_device_data_type:
                    // Declared final because the dialog's inner listener reads it again to label
                    // tvDataType; its order must match the index branches below.
                    final String[] typeStrings = {"CODEDATA", "ORIGINALDATA", "DIFFERENCEDATA", "CONTINUEDATA", "POINTDATA"};
                    AlertDialog.Builder dataTypedialog = new AlertDialog.Builder(KtControllerActivity.this);
                    dataTypedialog.setItems(typeStrings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Indices 0 to 4 map to the five types in the array's order; the
                            // dialog offers exactly five items, so which stays in that range.
                            SystemParameter.DataType dataType = null;
                            if (which == 0) {
                                dataType = SystemParameter.DataType.CODEDATA;
                            } else if (which == 1) {
                                dataType = SystemParameter.DataType.ORIGINALDATA;
                            } else if (which == 2) {
                                dataType = SystemParameter.DataType.DIFFERENCEDATA;
                            } else if (which == 3) {
                                dataType = SystemParameter.DataType.CONTINUEDATA;
                            } else if (which == 4) {
                                dataType = SystemParameter.DataType.POINTDATA;
                            }
                            // setDataType takes no callback, so the label below changes right
                            // after the call without any reply from the device.
                            sdk.setDataType(dataType);
                            tvDataType.setText(typeStrings[which]);
                        }
                    });
                    dataTypedialog.create().show();

                    break;
                case R.id.btn_realtime_data:

                    // Unlike the other commands, startRealtime is called from a new background
                    // thread; its results still reach the views only through runOnUiThread.
                    new Thread() {
                        @Override
                        public void run() {
                            sdk.startRealtime(new RealtimeCallback() {
                                @Override
                                public void onRealtimeWaveData(int infraredWave, int redWaveData, int pulseStatus, int startOver, int timeOut) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                }

                                @Override
                                public void onSpo2Data(final int piStatus, final int spo2, final int pr, final int pi) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // PI comes in tenths: pi = 25 gives 25 / 10.0f = 2.5,
                                            // printed "2.5" by decimalFormat. A zero or negative
                                            // pi is printed raw, with no scaling.
                                            if (pi > 0){
                                                tvData.setText("piError = " + piStatus + "  spo2: " + spo2 + "  pr: " + pr + "  PI: " + decimalFormat.format(pi / 10.0f));
                                            }else {
                                                tvData.setText("piError = " + piStatus + "  spo2: " + spo2 + "  pr: " + pr + "  PI:  " + pi);
                                            }

                                        }
                                    });
                                }

                                @Override
                                public void onRealtimeEnd() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e(TAG, "实时数据结束");
                                            tvData.setText("real time end");
                                        }
                                    });
                                }

                                @Override
                                public void onFail(final int errorCode) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e(TAG, "errorCode = " + errorCode);
                                            tvData.setText("errorCode = " + errorCode);
                                        }
                                    });
                                }
                            });
                        }
                    }.start();
                    break;
                case R.id.btn_realtime_spo2:

                    // This stream is started directly on the UI thread, and its pi value is shown
                    // as the raw integer, without the tenths scaling used by the other realtime
                    // handler.
                    sdk.startRealtimeSpO2(new RealtimeSpO2Callback() {
                        @Override
                        public void onFail(final int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e(TAG, "errorCode = " + errorCode);
                                    tvData.setText("errorCode = " + errorCode);
                                }
                            });
                        }
                        @Override
                        public void onRealtimeSpo2Data(final int spo2, final int pr, final int pi) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvData.setText("spo2: " + spo2 + "  pr: " + pr + "  pi:  " + pi);
                                }
                            });
                        }
                        @Override
                        public void onRealtimeSpo2End() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvData.setText("real time spo2 end");
                                    Log.e(TAG, "实时血氧数据结束");
                                }
                            });
                        }
                    });
                    break;
                case R.id.btn_stop_realtime:

                    // Only stopRealtime is called; no view changes here, and any end message comes
                    // from the running stream's end callback.
                    sdk.stopRealtime();
                    break;
                case R.id.btn_disconnect:
                    Log.e(TAG, "调用断开");
                    sdk.disconnect();
                    break;
                case R.id.btn_set_steps_time://设置计步时段
                    // The steps period is fixed at 0 to 24 and sent as is; the final constants can
                    // be read inside the anonymous callback.
                    final int start = 0;
                    final int end = 24;

                    sdk.setStepsTime(start, end, new SetStepsTimeCallback() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvSetStepsTime.setText("计步时段设置成功");
                                }
                            });
                        }

                        @Override
                        public void onFail(final int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvSetStepsTime.setText("errorCode = " + errorCode);
                                }
                            });
                        }
                    });
                    break;
                case R.id.btn_set_weight://设置体重
                    // Fixed value passed to the SDK unchanged; the result shows only success text
                    // or the error code.
                    final int weight = 280;
                    sdk.setWeight(weight, new SetWeightCallback() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvSetWeight.setText("体重设置成功");
                                }
                            });
                        }

                        @Override
                        public void onFail(final int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvSetWeight.setText("errorCode = " + errorCode);
                                }
                            });
                        }
                    });
                    break;
                case R.id.btn_set_height://设置身高
                    // Fixed value passed unchanged; it is separate from calorieHeight below, so
                    // changing one does not change the other.
                    final int height = 175;
                    sdk.setHeight(height, new SetHeightCallback() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvSetHeight.setText("身高设置成功");
                                }
                            });
                        }

                        @Override
                        public void onFail(final int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvSetHeight.setText("errorCode = " + errorCode);
                                }
                            });
                        }
                    });
                    break;
                case R.id.btn_set_calorie://设置卡路里
                    // The calorie target, height and step sensitivity are all constants sent in a
                    // single setCalorie call; one success or failure covers all three.
                    final int targetCalorie = 5000;
                    final int calorieHeight = 175;
                    final SystemParameter.StepsSensitivity sensitivity = SystemParameter.StepsSensitivity.HIGH;//计步灵敏度
                    sdk.setCalorie(targetCalorie, calorieHeight, sensitivity, new SetCalorieCallback() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvSetCalorie.setText("卡路里设置成功");
                                }
                            });
                        }

                        @Override
                        public void onFail(final int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvSetCalorie.setText("errorCode = " + errorCode);
                                }
                            });
                        }
                    });
                    break;
                case R.id.btn_original_data:

                    // Each pair of red-light and infrared readings replaces tvData's text and is
                    // also logged, so the view shows only the latest pair.
                    sdk.startOriginalData(new OriginalDataCallback() {
                        @Override
                        public void onOriginalData(final int redLight, final int infraRed) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvData.setText("redLight: "+redLight+" infraRed: "+infraRed);
                                    Log.e(TAG,"redLight: "+redLight+" infraRed: "+infraRed);
                                }
                            });
                        }

                        @Override
                        public void onFail(final int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e(TAG,"errorCode = "+errorCode);
                                    tvData.setText("errorCode = "+errorCode);
                                }
                            });
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initView must fill the view fields before initData writes
        // tvBluetoothType, and initEvent needs the buttons found. connectCallback and
        // communicateCallback are field initialisers, so they already exist when initData passes
        // connectCallback to connect.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kt_main);
        initView();
        initData();
        initEvent();
    }

    public final void initView() {
        btnDisconnect = findViewById(R.id.btn_disconnect);
        btnStorageMode = findViewById(R.id.btn_device_storage_mode);
        btnGetStorageMode = findViewById(R.id.btn_get_device_storage_mode);
        btnDataType = findViewById(R.id.btn_device_data_type);
        btnSDKVersion = findViewById(R.id.btn_sdk_version);
        btnStorageInfo = findViewById(R.id.btn_device_storage_info);
        btnDataDelete = findViewById(R.id.btn_data_delete);
        btnSync = findViewById(R.id.btn_sync);
        btnRealtime = findViewById(R.id.btn_realtime_data);
        btnRealtimeSpO2 = findViewById(R.id.btn_realtime_spo2);
        btnStopRealtime = findViewById(R.id.btn_stop_realtime);
        btnSetStepsTime = findViewById(R.id.btn_set_steps_time);
        btnSetWeight = findViewById(R.id.btn_set_weight);
        btnSetHeight = findViewById(R.id.btn_set_height);
        btnSetCalorie = findViewById(R.id.btn_set_calorie);
        btnOriginalData = findViewById(R.id.btn_original_data);

        tvBluetoothType = findViewById(R.id.tv_bluetooth_type);
        tvStatus = findViewById(R.id.tv_status);
        tvStorageMode = findViewById(R.id.tv_device_storage_mode);
        tvGetStorageMode = findViewById(R.id.tv_get_device_storage_mode);
        tvDataType = findViewById(R.id.tv_device_data_type);
        tvDataDelete = findViewById(R.id.tv_data_delete);
        tvSDKVersion = findViewById(R.id.tv_sdk_version);
        tvStorageInfo = findViewById(R.id.tv_device_storage_info);
        tvData = findViewById(R.id.tv_data);
        tvSetStepsTime = findViewById(R.id.tv_set_steps_time);
        tvSetWeight = findViewById(R.id.tv_set_weight);
        tvSetHeight = findViewById(R.id.tv_set_height);
        tvSetCalorie = findViewById(R.id.tv_set_calorie);
    }

    public final void initData() {
        // getParcelableExtra returns null when the extra is missing, which the null checks below
        // rely on.
        bluetoothDevice = getIntent().getParcelableExtra("searchDevice");

        // Created here, before any SDK call, so the realtime and piece handlers that format PI
        // find it set.
        decimalFormat = new DecimalFormat("0.0");
        //显示当前选中的蓝牙设备类型
        if (bluetoothDevice != null) {
            // Each of the four platform device-type constants gets its own label; any other value
            // matches no case and leaves tvBluetoothType unchanged.
            switch (bluetoothDevice.getType()) {
                case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                    tvBluetoothType.setText("bluetoothType = " + bluetoothDevice.getType() + "   TYPE_CLASSIC");
                    break;
                case BluetoothDevice.DEVICE_TYPE_DUAL:
                    tvBluetoothType.setText("bluetoothType = " + bluetoothDevice.getType() + "   TYPE_DUAL");
                    break;
                case BluetoothDevice.DEVICE_TYPE_LE:
                    tvBluetoothType.setText("bluetoothType = " + bluetoothDevice.getType() + "   TYPE_LE");
                    break;
                case BluetoothDevice.DEVICE_TYPE_UNKNOWN:
                    tvBluetoothType.setText("bluetoothType = " + bluetoothDevice.getType() + "   TYPE_UNKNOWN");
                    break;
            }
        }
        //初始化SDK
        sdk = new ValberiaSdk(getApplicationContext());
        sdk.init(true);
        //建立连接
        if (bluetoothDevice != null && bluetoothDevice.getName() != null) {
            // Only devices whose name starts with one of these six prefixes are connected. Any
            // other device, or one whose name is not known yet, leaves the SDK initialised but
            // unconnected, with no message shown.
            if (bluetoothDevice.getName().startsWith("SpO201")
                    || bluetoothDevice.getName().startsWith("SpO202")
                    || bluetoothDevice.getName().startsWith("SpO206")
                    || bluetoothDevice.getName().startsWith("SpO208")
                    || bluetoothDevice.getName().startsWith("SpO209")
                    || bluetoothDevice.getName().startsWith("SpO210")) {
                // The connection outcome arrives later through connectCallback's onOpenStatus and
                // onConnectStatus, not as a return value.
                sdk.connect(bluetoothDevice, connectCallback);
            }
        }
    }

    public final void initEvent() {

        // Every button gets the same listener instance; a button left out here would never reach
        // its case in btnClickListener.
        btnSync.setOnClickListener(btnClickListener);
        btnStorageMode.setOnClickListener(btnClickListener);
        btnGetStorageMode.setOnClickListener(btnClickListener);
        btnDataType.setOnClickListener(btnClickListener);
        btnSDKVersion.setOnClickListener(btnClickListener);
        btnStorageInfo.setOnClickListener(btnClickListener);
        btnDataDelete.setOnClickListener(btnClickListener);
        btnRealtime.setOnClickListener(btnClickListener);
        btnRealtimeSpO2.setOnClickListener(btnClickListener);
        btnStopRealtime.setOnClickListener(btnClickListener);
        btnDisconnect.setOnClickListener(btnClickListener);
        btnSetStepsTime.setOnClickListener(btnClickListener);
        btnSetWeight.setOnClickListener(btnClickListener);
        btnSetHeight.setOnClickListener(btnClickListener);
        btnSetCalorie.setOnClickListener(btnClickListener);
        btnOriginalData.setOnClickListener(btnClickListener);
    }

    /**
     * Receives open and connection status from the SDK; each status number is shown in tvStatus.
     */
    public ConnectCallback connectCallback = new ConnectCallback() {
        @Override
        public void onOpenStatus(final int status) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvStatus.setText("status = " + status);
                    // Only open status 5 counts as success; any other value shows the failure
                    // toast, so a new success code would have to be added here.
                    if (status == 5) {
                        Toast.makeText(KtControllerActivity.this, "设备打开成功", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "设备打开成功");

                    } else {
                        Toast.makeText(KtControllerActivity.this, "设备打开失败", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "设备打开失败");
                    }
                }
            });
        }

        @Override
        public void onConnectStatus(final int status) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The text update is posted to the UI thread, but the state changes below run
                    // at once on whatever thread the SDK calls from.
                    tvStatus.setText("connectStatus = " + status);
                }
            });
            //3表示已连接，4、5、6、7表示未连接
            if (status == 3) {
                isConnected = true;
                // A fresh buffer on each connect drops text from an earlier session before new
                // sync results arrive.
                stringBuffer = new StringBuffer();
            }
            // Statuses 4, 5, 6 and 7 all mean not connected; a value outside 3 to 7 keeps the
            // previous flag.
            if (status == 4 ||status ==7||status ==5||status ==6) {
                isConnected = false;
            }
        }
    };


    /**
     * Receives everything a sync started by communicate sends. The point-SpO2, day-step and
     * five-minute lists append to stringBuffer and redisplay it, each piece result starts a new
     * buffer, and the ECG, delete and end events only log.
     */
    public CommunicateCallback communicateCallback = new CommunicateCallback() {
        @Override
        public void onFail(final int errorCode) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvData.setText("errorCode = " + errorCode);
                }
            });
        }

        @Override
        public void onDeleteSuccess() {
            // Only logs; no view changes when the device reports that its data was deleted.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "删除全部数据");
                }
            });
        }

        @Override
        public void onDeleteFail() {

        }

        @Override
        public void onPointSpO2DataResult(final ArrayList<SpO2PointData> arrayList) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null list is skipped; otherwise a count line is written, then one date
                    // line and one spo2/pr line per point, all appended after any earlier text in
                    // the buffer.
                    if (arrayList != null){
                        stringBuffer.append("spo2Length = "+arrayList.size() +"\n");
                        for (int i = 0;i<arrayList.size();i++){
                            SpO2PointData data = arrayList.get(i);

                            stringBuffer.append("date = "+data.getDate() +"\n");
                            stringBuffer.append("spo2 = "+data.getSpo2Data() + "   ");
                            stringBuffer.append("pr = "+data.getPrData()+ "\n");
                        }
                        tvData.setText(stringBuffer);
                    }
                }
            });
        }

        @Override
        public void onDayStepsDataResult(final ArrayList<DayStepsData> arrayList) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (arrayList != null){
                        stringBuffer.append("stepsLength = "+arrayList.size() +"\n");
                        for (int i = 0;i< arrayList.size();i++) {
                            // The parts are joined with "-" without zero padding, so a
                            // single-digit month or day stays one digit.
                            String date = arrayList.get(i).getYear()+"-"+
                                    arrayList.get(i).getMonth()+"-"+
                                    arrayList.get(i).getDay();
                            stringBuffer.append("date = "+date + "   steps = " + arrayList.get(i).getStepCount()
                                    +"   calorie = "+arrayList.get(i).getCalorie()
                                    +"  targetCalorie = "+arrayList.get(i).getTargetCalories()+"\n");

                            Log.e(TAG,"全天 = "+"date = "+date+"   steps = "+arrayList.get(i).getStepCount()
                                    +"   calorie = "+arrayList.get(i).getCalorie()+"  targetCalorie = "
                                    +arrayList.get(i).getTargetCalories());

                        }
                        tvData.setText(stringBuffer);
                    }
                }
            });
        }

        @Override
        public void onEachPieceDataResult(final PieceData pieceData) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each piece replaces stringBuffer with a new one, so the view holds only the
                    // latest piece plus any list results appended after it; a null piece leaves
                    // the buffer and view untouched.
                    if (pieceData != null ){
                        stringBuffer =  new StringBuffer();
                        stringBuffer.append("dataType = "+pieceData.getDataType()+"\n");
                        stringBuffer.append("totalNumber = "+pieceData.getTotalNumber()+"\n");
                        stringBuffer.append("caseCount = "+pieceData.getCaseCount()+"\n");
                        stringBuffer.append("supportPI = "+pieceData.getSupportPI()+"\n");
                        stringBuffer.append("length = "+pieceData.getLength()+"\n");
                        stringBuffer.append("startTime = "+pieceData.getStartTime()+"\n");

                        Log.e(TAG,"length = "+pieceData.getLength());
                        // getLength() sets how many entries are read from the spo2 and pr arrays,
                        // so both must hold at least that many values.
                        for (int i = 0;i<pieceData.getLength();i++){
                            stringBuffer.append("spo2 = "+pieceData.getSpo2Data()[i] + "   ");
                            stringBuffer.append("pr = "+pieceData.getPrData()[i]+ "\n");
                            if (pieceData.getPiData() != null){
                                // PI is stored in tenths: a value of 23 becomes 2.3 and prints
                                // "2.3"; this line is added only when getPiData() is not null.
                                float piData = pieceData.getPiData()[i]/10.0f;
                                String pi = decimalFormat.format(piData);
                                stringBuffer.append("pi = "+pi+"\n");
                            }
                        }
                        tvData.setText(stringBuffer);
                    }
                }
            });
        }

        @Override
        public void onEachEcgDataResult(final EcgData ecgData) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // ECG results are only logged, as size, upload count, current count and pr;
                    // nothing is added to the buffer or the view.
                    Log.e(TAG,""+ecgData.getSize());
                    Log.e(TAG,""+ecgData.getUploadCount());
                    Log.e(TAG,""+ecgData.getCurrentCount());
                    Log.e(TAG,""+ecgData.getPr());
                }
            });

        }

        @Override
        public void onDataResultEmpty() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Replaces whatever tvData showed; the buffer itself is not cleared.
                    tvData.setText("设备中没有数据");
                }
            });
        }

        @Override
        public void onDataResultEnd() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only logs the end of the transfer; the view keeps the last text the result
                    // handlers set.
                    Log.e(TAG, "数据接收完毕");
                }
            });
        }

        @Override
        public void onFiveMinStepsDataResult(final ArrayList<FiveMinStepsData> arrayListFive) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list is not checked for null here, unlike the other list handlers; each
                    // entry writes its length line and then its value pairs.
                    for (int i = 0; i < arrayListFive.size(); i++) {
                        stringBuffer.append("length = " + arrayListFive.get(i).getLength() + "\n");
                        //每两个值为一组：卡路里、步数
                        for (int j = 0; j < arrayListFive.get(i).getStepFiveDataBean().length; j += 2) {
                            // Values come in calorie/steps pairs, so j steps by 2 and reads j + 1;
                            // an array such as [12, 340, 8, 210] gives calorie 12 with steps 340,
                            // then calorie 8 with steps 210. The array length is therefore
                            // expected to be even.
                            stringBuffer.append("calorie = " + arrayListFive.get(i).getStepFiveDataBean()[j] + "   steps =" + arrayListFive.get(i).getStepFiveDataBean()[j + 1]);
                            Log.e(TAG, "五分钟 = calorie = " + arrayListFive.get(i).getStepFiveDataBean()[j] + "   steps =" + arrayListFive.get(i).getStepFiveDataBean()[j + 1]);
                        }
                    }
                    tvData.setText(stringBuffer);
                }
            });
        }
    };

    /**
     * Reacts to USB attach and detach broadcasts by action string; only the detach case does any
     * work.
     */
    public BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Only a device with product id 650 is handled; a broadcast without a device or
                // with any other id is ignored.
                if (usbDevice != null && usbDevice.getProductId() == 650) {
                    switch (action) {
                        // Attaching the device does nothing here; the connection is opened only
                        // through initData.
                        case UsbManager.ACTION_USB_DEVICE_ATTACHED:

                            break;
                        case UsbManager.ACTION_USB_DEVICE_DETACHED:
                            Log.e(TAG, "设备已拔出");
                            sdk.disconnect();

                            break;
                    }
                }
            }
    };

    @Override
    public void onDestroy() {

        // sdk is null only if initData never ran; otherwise Bluetooth searching stops and the
        // connection is closed before the activity goes away.
        if (sdk != null) {
            sdk.stopBluetoothSearch();
            sdk.disconnect();
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets onDestroy reach super.onDestroy either way.
        try {
            unregisterReceiver(mUsbReceiver);
        } catch (IllegalArgumentException e) {
            //接收器未注册
        }
        super.onDestroy();
    }

}
