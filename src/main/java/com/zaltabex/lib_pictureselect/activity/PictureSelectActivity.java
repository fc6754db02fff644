package com.zaltabex.lib_pictureselect.activity;

import android.app.Dialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.zaltabex.lib_pictureselect.R;
import com.zaltabex.lib_pictureselect.adapter.PictureSelectItemAdapter;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.fragment.SelectNetPicFragment;
import com.zaltabex.lib_pictureselect.interfaces.OnRatioResultListener;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;
import com.sy.module_onekey_puzzle_hmy.utils.GridSpacingItemDecoration;
import com.zaltabex.lib_pictureselect.utils.MediaSelectDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker: the media library's pictures (or videos, or both, by the mode) in a grid, and a tab of
 * network pictures. Confirming with at least the minimum count hands the picks to the listener.
 */
public class PictureSelectActivity extends AppCompatActivity {

    private final List<SelectMediaEntity> localList = new ArrayList<>();
    private PictureSelectItemAdapter localAdapter;
    private SelectNetPicFragment netPicFragment;
    private RecyclerView rvLocal;
    private View flNet;
    private TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_select);
        MediaSelectDataUtils.selectMediaEntityList.clear();

        rvLocal = findViewById(R.id.rv_local);
        flNet = findViewById(R.id.fl_net);
        tvConfirm = findViewById(R.id.tv_confirm);
        localAdapter = new PictureSelectItemAdapter(this, localList);
        localAdapter.setOnItemClickListener(v -> refreshAllItem());
        localAdapter.setPreviewListener((position, mediaEntity) -> goPreview(1, position));
        rvLocal.setLayoutManager(new GridLayoutManager(this, 3));
        rvLocal.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(14), true));
        rvLocal.setAdapter(localAdapter);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_tab_local).setOnClickListener(v -> showNet(false));
        findViewById(R.id.tv_tab_net).setOnClickListener(v -> showNet(true));
        tvConfirm.setOnClickListener(v -> confirm());
        refreshAllItem();
        loadLocalMedia();
    }

    private void showNet(boolean net) {
        if (net && netPicFragment == null) {
            netPicFragment = SelectNetPicFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_net, netPicFragment).commit();
        }
        flNet.setVisibility(net ? View.VISIBLE : View.GONE);
        rvLocal.setVisibility(net ? View.GONE : View.VISIBLE);
    }

    /** Reads the media library off the main thread, newest first. */
    private void loadLocalMedia() {
        PhotoConfig.Mode mode = PhotoConfig.getInstance().getMode();
        new Thread(() -> {
            List<SelectMediaEntity> list = queryMedia(mode);
            runOnUiThread(() -> {
                localList.clear();
                localList.addAll(list);
                localAdapter.refreshData(localList);
            });
        }).start();
    }

    private List<SelectMediaEntity> queryMedia(PhotoConfig.Mode mode) {
        Uri uri;
        String selection = null;
        String[] args = null;
        if (mode == PhotoConfig.Mode.VIDEO) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mode == PhotoConfig.Mode.ALL) {
            uri = MediaStore.Files.getContentUri("external");
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            args = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        List<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(uri, projection, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String mimeType = cursor.getString(2);
                Uri base = mimeType != null && mimeType.startsWith("video")
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                list.add(new SelectMediaEntity(ContentUris.withAppendedId(base, id).toString(), cursor.getString(1), mimeType));
            }
        }
        return list;
    }

    /** Redraws both grids and the count after a pick changed. */
    public void refreshAllItem() {
        tvConfirm.setText("确定(" + MediaSelectDataUtils.selectMediaEntityList.size() + "/"
                + PhotoConfig.getInstance().getMaxCount() + ")");
        localAdapter.notifyDataSetChanged();
        if (netPicFragment != null) {
            netPicFragment.refreshPosition();
        }
    }

    /** Shows one picture large: type 1 of the media library's grid, 2 of the network grid. */
    public void goPreview(int type, int position) {
        List<SelectMediaEntity> list = type == 2 ? MediaSelectDataUtils.imageSelectMediaEntityList : localList;
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(this).load(list.get(position).getUri()).into(imageView);
        dialog.show();
    }

    private void confirm() {
        List<SelectMediaEntity> selected = MediaSelectDataUtils.selectMediaEntityList;
        int minCount = PhotoConfig.getInstance().getMinCount();
        if (selected.size() < minCount) {
            Toast.makeText(this, "最少选择" + minCount + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        List<SelectMediaEntity> result = new ArrayList<>(selected);
        OnSelectResultListener<List<SelectMediaEntity>> listener = PhotoConfig.getInstance().getListener();
        PhotoConfig.getInstance().setListener(null);
        selected.clear();
        finish();
        if (listener != null) {
            listener.onResult(result);
            if (listener instanceof OnRatioResultListener) {
                // The picker offers no crop ratio: 0, the original.
                ((OnRatioResultListener<List<SelectMediaEntity>>) listener).onRatioResult(0, result);
            }
        }
    }
}
