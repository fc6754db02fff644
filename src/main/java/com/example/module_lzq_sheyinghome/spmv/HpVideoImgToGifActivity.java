/*
 * Lets the user pick up to 100 gallery images, preview them in a three-column grid, pick one of
 * six rates from a row of options, and export the images as a GIF into the Download folder. Export
 * passes a fast-click guard, a non-empty check and a counting helper before createGif runs.
 * createGif shows a progress dialog and hands the presenter the paths, a frame delay and the
 * largest image sizes recorded by the preview adapter. The presenter answers through finishCreate,
 * which closes the dialog, asks the media scanner to index the file and shows the result. The
 * selection, output path, context and option adapter are static, so every instance of the screen
 * shares them.
 */
package com.example.module_lzq_sheyinghome.spmv;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dev.module_old_photo.util.BaseLoadProgressDialog;
import com.example.module_lzq_sheyinghome.R;
import com.example.module_lzq_sheyinghome.databinding.ActivityHpVideoImgToGifBinding;
import com.example.module_lzq_sheyinghome.spmv.imgToGif.GifMakePresenter;
import com.example.module_lzq_sheyinghome.spmv.imgToGif.IGifMakeView;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.GlideEngine;
import com.hjq.toast.Toaster;
import com.dorvevo.common.utils.BaseUtils;
import com.dorvevo.common.utils.GlobalCountUtil;
import com.ll.permission.AllowPermissionUseCase;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HpVideoImgToGifActivity extends BaseMvvmActivity<ActivityHpVideoImgToGifBinding, BaseViewModel> implements IGifMakeView {
    private String[] typeArr = {"0.5张", "1张", "2张", "3张", "4张", "5张"};
    /**
     * Index-aligned with typeArr. createGif turns the chosen value into a per-frame delay of 1000
     * divided by it, so position 0 (0.5) gives 2000 ms and position 3 (3) gives (int)333.3 = 333
     * ms.
     */
    private float[] typeCrfArrBl = {0.5f, 1f, 2f, 3f, 4f, 5f};
    private static int typeIndex = 1;
    /**
     * Real paths of the latest non-empty selection. It stays null until one is made, and both the
     * export check and onCancel test for that null.
     */
    private static List<String> mImgList;
    private HpVideoImgListAdapter hpVideoImgListAdapter;
    private static HpVideoSelectTypeListAdapter hpVideoSelectTypeListAdapter;
    private static String videoPath;
    private static String outputFile;
    private GifMakePresenter presenter;
    private BaseLoadProgressDialog loadDialog;
    /**
     * Holds this activity once initView runs; the static informPhoto depends on it.
     */
    private static Context mContext;

    @Override
    public int initLayout() {
        return R.layout.activity_hp_video_img_to_gif;
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Clearing the static list stops a selection left by an earlier instance from being
        // exported here.
        mImgList = null;
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new GifMakePresenter(mContext);
        /*set values*/
        hpVideoImgListAdapter = new HpVideoImgListAdapter();
        binding.hpVideoRv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.hpVideoRv.setAdapter(hpVideoImgListAdapter);

        View view = getLayoutInflater().inflate(R.layout.base_item_empty, null);
        TextView message = (TextView) view.findViewById(R.id.item_empty_text);
        message.setText("暂无图片，请先选择图片");
        hpVideoImgListAdapter.setEmptyView(view);

        hpVideoSelectTypeListAdapter = new HpVideoSelectTypeListAdapter();
        binding.hpVideoYaSuoRv.setLayoutManager(new GridLayoutManager(this, 6));
        binding.hpVideoYaSuoRv.setAdapter(hpVideoSelectTypeListAdapter);
        hpVideoSelectTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's position is the only record of the choice. createGif reads it at
                // export time, and the full refresh repaints both the old and the new highlight.
                hpVideoSelectTypeListAdapter.position = position;
                hpVideoSelectTypeListAdapter.notifyDataSetChanged();
            }
        });
        hpVideoSelectTypeListAdapter.setNewData(Arrays.asList(typeArr));

        /*set click*/
        binding.hpVideoSelectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPermission();
            }
        });
        binding.hpVideoExportBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops repeat taps that the fast-click check flags.
                if (BaseUtils.isFastDoubleClick()) {
                    return;
                }
                if (mImgList == null||mImgList.size()<1) {
                    Toaster.show("请先选择图片");
                    return;
                }
                // createGif runs only from this callback, so export starts whenever the helper
                // invokes it.
                GlobalCountUtil.incrementAndJump(HpVideoImgToGifActivity.this, "激励视频", "插屏", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        createGif();
                        return null;
                    }
                });
            }
        });
        // Matches the folder getOutputFile writes into: the external storage root plus Download.
        binding.hpVideoExportHint.setText("存储路径：" + Environment.getExternalStorageDirectory() + "/Download");
    }

    private void getPermission() {
        List<String> mList = new ArrayList<>();
        // Android 13 (API 33) and later use the per-type media permissions; older versions request
        // storage read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mList.add(Manifest.permission.READ_MEDIA_IMAGES);
            mList.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            mList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            mList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // The picker opens only from this callback, after the permission flow.
        AllowPermissionUseCase.requestWithPreviewDialogMulti(this, mList, "组合", "请开启权限", () -> {
            selectVideo();
            return null;
        });
    }

    private void selectVideo() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())//自定义加载引擎
                .setMaxSelectNum(100)
                .isDisplayCamera(false)//是否显示拍照
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //选择结果回调
                        if (result.size() > 0) {
                            // A non-empty result replaces both the previous list and the grid
                            // contents; an empty one leaves both as they were.
                            mImgList = new ArrayList<String>();
                            for (LocalMedia localMedia : result) {
                                mImgList.add(localMedia.getRealPath());
                            }
                            hpVideoImgListAdapter.setNewData(mImgList);
                        }
                    }

                    @Override
                    public void onCancel() {
                        //取消
                        if (mImgList == null) {
                            // Cancelling before any selection closes the screen; with an earlier
                            // selection, only the picker closes.
                            finish();
                        }
                    }
                });
    }

    /**
     * Reads the static outputFile, so it is only meaningful after createGif has set it. It
     * notifies the media store twice: through the legacy scan broadcast and through
     * MediaScannerConnection.
     */
    private static void informPhoto() {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(outputFile)));
        mContext.sendBroadcast(scanIntent);
        File mFile = new File(outputFile);
        MediaScannerConnection.scanFile(mContext, new String[]{mFile.toString()}, new String[]{mFile.getName()}, null);
    }

    private void createGif() {
        // Each export gets a new timestamped name, so earlier GIFs are not overwritten unless two
        // exports start in the same second.
        outputFile = HpVideoUtil.getOutputFile("GIF", "gif").getAbsolutePath();
        loadDialog = new BaseLoadProgressDialog(mContext, "生成中，请等待...");
        loadDialog.show();
        // These are the largest sizes among images loaded so far; the presenter grows them to the
        // largest among every selected image.
        int mw = hpVideoImgListAdapter.imgMaxWidth;
        int mh = hpVideoImgListAdapter.imgMaxHeight;
        int frameDelay = (int) (1000 / typeCrfArrBl[hpVideoSelectTypeListAdapter.position]);
        presenter.createGif(mContext, outputFile, frameDelay, mw, mh, mImgList, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.INSTANCE.destroyBannerAd();
    }

    @Override
    public void finishCreate(boolean isSuccess) {
        // loadDialog is created in createGif, so this callback relies on that call having run
        // first.
        loadDialog.dismiss();
        if (isSuccess) {
            informPhoto();
            Toaster.show("制作成功，文件地址：" + outputFile);
        } else {
            Toaster.show("生成失败，检查图片格式是否正确");
        }
    }
}
