package com.yuyh.library.imgsel.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Part of the ImageSelector stand-in (com.yuyh.library.imgsel): the picker screen. It lists the
 * device's images (MediaStore, once the read permission is held) and those in the app's own pictures
 * directory (getExternalFilesDir(DIRECTORY_PICTURES)), newest first. A tap on a thumbnail selects or
 * unselects it (up to maxNum; a single pick replaces the choice); 确定 returns the chosen paths as the
 * ArrayList<String> extra "result" with RESULT_OK. Views: the grid is android.R.id.list, the confirm
 * button android.R.id.button1.
 */
public class ISListActivity extends Activity {

    /** The last confirmed selection, for rememberSelected. */
    private static final ArrayList<String> remembered = new ArrayList<>();
    private static final String READ_IMAGES = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    private ISListConfig config;
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private BaseAdapter adapter;
    private Button confirm;

    public static Intent intent(Context context, ISListConfig config) {
        return new Intent(context, ISListActivity.class).putExtra("config", config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra("config");
        if (config.statusBarColor != -1) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }
        if (config.rememberSelected) {
            selected.addAll(remembered);
        }
        int size = getResources().getDisplayMetrics().widthPixels / 3;

        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(size / 6, size / 6, size / 6, size / 6);
        title.setBackgroundColor(config.titleBgColor);

        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(ISListActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ISNav.getInstance().displayImage(ISListActivity.this, images.get(position), view);
                view.setAlpha(selected.contains(images.get(position)) ? 0.4f : 1f);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));

        confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setOnClickListener(v -> done());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        load();
        if (checkSelfPermission(READ_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{READ_IMAGES}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        load();
    }

    private void load() {
        images.clear();
        if (checkSelfPermission(READ_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    images.add(cursor.getString(0));
                }
            }
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles(f -> f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)"));
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                if (!images.contains(file.getAbsolutePath())) {
                    images.add(file.getAbsolutePath());
                }
            }
        }
        selected.retainAll(images);
        refresh();
    }

    private void toggle(String path) {
        int max = config.multiSelect ? config.maxNum : 1;
        if (selected.remove(path)) {
            refresh();
            return;
        }
        if (!config.multiSelect) {
            selected.clear();
        }
        if (selected.size() >= max) {
            Toast.makeText(this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(path);
        refresh();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        confirm.setText("确定(" + selected.size() + "/" + (config.multiSelect ? config.maxNum : 1) + ")");
    }

    private void done() {
        if (config.rememberSelected) {
            remembered.clear();
            remembered.addAll(selected);
        }
        ArrayList<String> result = new ArrayList<>(selected);
        if (config.needCrop && !config.multiSelect && !result.isEmpty()) {
            result.set(0, crop(result.get(0)));
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        finish();
    }

    /** Saves the centre square of the image in the cache directory and returns its path. */
    private String crop(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getAbsolutePath();
    }
}
