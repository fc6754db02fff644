/*
 * Runs a photo-collage editor: a puzzle view lays out one bitmap per piece, a horizontal list
 * offers alternative layouts for the same piece count, and a degree seek bar edits line size,
 * corner radius or padding. Startup reads the piece count, the chosen layout index and whether to
 * open the gallery at once, then fills every piece with a placeholder drawable. Gallery picks
 * replace the placeholders. When isSelectFile is set, a pick also rebuilds the layouts for the new
 * count. The view-model's state values drive the tool buttons, and saving snapshots the puzzle
 * view into an image file.
 */
package com.torvato.module_hp_puzzle.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.GlideEngine;
import com.torvato.module_hp_puzzle.BR;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleEditTypeAdapter;
import com.torvato.module_hp_puzzle.databinding.ActivityHpPuzzleEditBinding;
import com.torvato.module_hp_puzzle.puzzle_utils.DegreeSeekBar;
import com.torvato.module_hp_puzzle.puzzle_utils.PuzzleUtils;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.slant.NumberSlantLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.NumberStraightLayout;
import com.torvato.module_hp_puzzle.utils.DownBitmap;
import com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel;
import com.dorvevo.common.utils.GlobalCountUtil;
import com.ll.permission.AllowPermissionUseCase;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Data binding supplies binding and viewModel, and initView wires every listener against them.
 */
public class HpPuzzleEditActivity extends BaseMvvmActivity<ActivityHpPuzzleEditBinding, HpPuzzleEditViewModel> {
    @Override
    public int initLayout() {
        return R.layout.activity_hp_puzzle_edit;
    }

    @Override
    public int initBR() {
        return BR.data;
    }


    /**
     * The three FLAG values choose which property the shared seek bar changes. controlFlag starts
     * at 0, which matches none of them, so scrolling does nothing until tool 4, 5 or 6 is picked.
     */
    private static final int FLAG_CONTROL_LINE_SIZE = 1;

    private static final int FLAG_CONTROL_CORNER = 2;

    private static final int FLAG_CONTROL_PADDING = 10;

    /**
     * Layouts shown in the type list. Adapter positions index straight into this list in
     * setPuzzleLayout.
     */
    private List<PuzzleLayout> mDataTypeList;
    private HpPuzzleEditTypeAdapter hpPuzzleEditTypeAdapter;

    private int controlFlag;
    /**
     * Bitmaps that loadPhoto pushes into the puzzle view. They are replaced, not appended, on each
     * load or pick.
     */
    private ArrayList<Bitmap> mBitmaps;
    /**
     * Starts true, but a present extras bundle without the key sets it to false. Only a missing
     * bundle, whose getInt throws and is swallowed below, keeps the field defaults of 2 pieces,
     * position 0 and an immediate gallery pick.
     */
    private Boolean isSelectFile = true;


    // 照片总数
    private int puzzleFileCount = 2;
    // 拼图布局位置
    private int puzzleTypePosition = 0;


    @Override
    protected void initView() {

        // Requests the current type from the view-model before the extras are read.
        AdUtils.INSTANCE.loadBannerAd(this,binding.bannerContainer);
        viewModel.getCurrentType();
        try {
            Bundle bundle = this.getIntent().getExtras();
            puzzleFileCount = bundle.getInt("puzzleType",2);
            puzzleTypePosition = bundle.getInt("puzzleTypePosition",0);
            isSelectFile = bundle.getBoolean("isSelectFile",false);

        }catch (Exception e){

        }

        binding.returnTb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HpPuzzleEditActivity.this.finish();
            }
        });



        initData();




        // initData has already set padding 6; this overrides it with 5 before the seek bar reads
        // the view's values.
        binding.puzzleView.setPiecePadding(5);

        binding.degreeSeekBar.setPointColor(ContextCompat.getColor(this, R.color.black));
        binding.degreeSeekBar.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.degreeSeekBar.setCenterTextColor(ContextCompat.getColor(this, R.color.black));
        binding.degreeSeekBar.setCurrentDegrees(binding.puzzleView.getLineSize());
        binding.degreeSeekBar.setDegreeRange(0, 30);
        // Maps the seek bar value onto the property named by controlFlag.
        binding.degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScroll(int degrees) {
                switch (controlFlag) {
                    case FLAG_CONTROL_LINE_SIZE:
                        // A line size of 0 also hides the outer border, so dragging to zero
                        // removes every line.
                        if (degrees == 0) {
                            binding.puzzleView.setNeedDrawOuterLine(false);
                        } else {
                            binding.puzzleView.setNeedDrawOuterLine(true);
                        }
                        binding.puzzleView.setLineSize(degrees);
                        break;
                    case FLAG_CONTROL_CORNER:
                        // Negative values are clamped to 0 for the corner radius only.
                        binding.puzzleView.setPieceRadian(degrees < 0 ? 0 : degrees);
                        break;
                    case FLAG_CONTROL_PADDING:
                        binding.puzzleView.setPiecePadding(degrees);
                        break;
                }
            }

            @Override
            public void onScrollEnd() {

            }
        });

        // State 0 does nothing, 1 to 3 transform the puzzle, and 4 to 6 select a seek-bar tool.
        viewModel.getCurrentState().observe(HpPuzzleEditActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer.intValue()) {
                    case 0:
                        break;
                    case 1:
                        binding.puzzleView.rotate(90);
                        break;
                    case 2:
                        binding.puzzleView.flipHorizontally();
                        break;
                    case 3:
                        binding.puzzleView.flipVertically();
                        break;
                    case 4:
                        // Tool 4 toggles inner lines and shows the bar only while lines are drawn.
                        // The bar is re-synced to the current line size and the 0 to 30 range.
                        controlFlag = FLAG_CONTROL_LINE_SIZE;
                        binding.puzzleView.setNeedDrawLine(!binding.puzzleView.isNeedDrawLine());
                        if (binding.puzzleView.isNeedDrawLine()) {
                            binding.degreeSeekBar.setVisibility(View.VISIBLE);
                            binding.degreeSeekBar.setCurrentDegrees(binding.puzzleView.getLineSize());
                            binding.degreeSeekBar.setDegreeRange(0, 30);
                        } else {
                            binding.degreeSeekBar.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 5:
                        // Pressing the corner tool again while its bar is visible hides the bar.
                        // Otherwise the bar switches to corner mode with a 0 to 100 range, seeded
                        // from the current radius truncated to int.
                        if (controlFlag == FLAG_CONTROL_CORNER && binding.degreeSeekBar.getVisibility() == View.VISIBLE) {
                            binding.degreeSeekBar.setVisibility(View.INVISIBLE);
                        } else {
                            binding.degreeSeekBar.setCurrentDegrees((int) binding.puzzleView.getPieceRadian());
                            controlFlag = FLAG_CONTROL_CORNER;
                            binding.degreeSeekBar.setVisibility(View.VISIBLE);
                            binding.degreeSeekBar.setDegreeRange(0, 100);
                        }
                        break;
                    case 6:
                        // Same toggle as the corner tool, for padding, with a 0 to 30 range.
                        if (controlFlag == FLAG_CONTROL_PADDING && binding.degreeSeekBar.getVisibility() == View.VISIBLE) {
                            binding.degreeSeekBar.setVisibility(View.INVISIBLE);
                        } else {
                            binding.degreeSeekBar.setVisibility(View.VISIBLE);
                            controlFlag = FLAG_CONTROL_PADDING;
                            binding.degreeSeekBar.setCurrentDegrees((int) binding.puzzleView.getPiecePadding());
                            binding.degreeSeekBar.setDegreeRange(0, 30);
                        }
                        break;
                }
            }
        });

        binding.selectFileBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFile();
            }
        });

        binding.saveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving runs inside the callback passed to GlobalCountUtil with the two label
                // strings; saveImg is called only from that callback.
                GlobalCountUtil.incrementAndJump(HpPuzzleEditActivity.this,"激励视频","插屏", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        saveImg();
                        return null;
                    }
                });


            }
        });

        // Runs after initData, so the placeholder collage is already on screen when the gallery
        // opens.
        if (isSelectFile){
            getFile();
        }


    }

    /**
     * 根据照片总数,拼图布局类型 获取布局和对应的图片
     */
    private void initData() {

        // 0:斜线布局 1:直线布局
        int puzzleType = 0;
        // Counts above 3 use straight layouts and counts of 2 or 3 use slant layouts. For example,
        // 4 pieces gives type 1, and this theme-0 layout is shown until setPuzzleLayout replaces
        // it below.
        if (puzzleFileCount > 3) {
            puzzleType = 1;
        } else {
            puzzleType = 0;
        }
        binding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(puzzleType, puzzleFileCount, 0));



        // Default look: touch on, no inner or outer lines, line size 4, padding 6, and 300 ms
        // animations.
        binding.puzzleView.setTouchEnable(true);
        binding.puzzleView.setNeedDrawLine(false);
        binding.puzzleView.setNeedDrawOuterLine(false);
        binding.puzzleView.setLineSize(4);
        binding.puzzleView.setAnimateDuration(300);
        binding.puzzleView.setPiecePadding(6);
        // Resets mBitmaps to placeholders, so calling initData again after a pick discards the
        // previous photos until setInData runs.
        loadPhotoFromRes();

        // A fresh adapter and layout list are built on each call. The list must contain
        // puzzleTypePosition, or setPuzzleLayout fails on the get.
        hpPuzzleEditTypeAdapter = new HpPuzzleEditTypeAdapter();
        binding.puzzleTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.puzzleTypeRv.setAdapter(hpPuzzleEditTypeAdapter);
        mDataTypeList = PuzzleUtils.getPuzzleLayouts(puzzleFileCount);

        hpPuzzleEditTypeAdapter.position = puzzleTypePosition;
        hpPuzzleEditTypeAdapter.setNewData(mDataTypeList);
        hpPuzzleEditTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the highlighted layout again is ignored. Without this check, the same
                // layout would be rebuilt and the pieces reloaded.
                if (position == hpPuzzleEditTypeAdapter.position) {
                    return;
                }
                hpPuzzleEditTypeAdapter.position = position;
                hpPuzzleEditTypeAdapter.notifyDataSetChanged();
                setPuzzleLayout(position);
            }
        });
        // Shows the layout that was passed in. This replaces the default set a few lines above and
        // reloads the current bitmaps into it.
        setPuzzleLayout(puzzleTypePosition);

    }

    /**
     * 设置拼图布局类型
     *
     * @param position 布局列表中的位置
     */
    private void setPuzzleLayout(int position) {

        // The clicked layout only supplies its class and theme. A new layout for the current count
        // is built from those, so other layout classes fall back to slant with theme 0.
        PuzzleLayout currentPuzzleLayout = mDataTypeList.get(position);
        int theme;
        int puzzleLayoutType;
        if (currentPuzzleLayout instanceof NumberSlantLayout) {
            theme = ((NumberSlantLayout) currentPuzzleLayout).getTheme();
            puzzleLayoutType = 0;
        } else if (currentPuzzleLayout instanceof NumberStraightLayout) {
            theme = ((NumberStraightLayout) currentPuzzleLayout).getTheme();
            puzzleLayoutType = 1;
        } else {
            theme = 0;
            puzzleLayoutType = 0;
        }
        binding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(puzzleLayoutType, puzzleFileCount, theme));
        // The new layout starts empty, so the current bitmaps are added again.
        loadPhoto();
    }

    /**
     * 选择文件
     */
    private void getFile() {

        List<String> permission = new ArrayList<>();
        // From API 33 the media-read permissions are requested; earlier versions ask for external
        // storage read and write.
        if (Build.VERSION.SDK_INT >= 33) {
            permission.add("android.permission.READ_MEDIA_IMAGES");
            permission.add("android.permission.READ_MEDIA_VIDEO");
        } else {
            permission.add("android.permission.WRITE_EXTERNAL_STORAGE");
            permission.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        // The gallery opens only from the callback that runs when the permissions are granted, and
        // it offers images with no camera entry.
        AllowPermissionUseCase.requestWithPreviewDialogMulti(HpPuzzleEditActivity.this, permission, "组合", "请开启权限", () -> {
            PictureSelector.create(HpPuzzleEditActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.Companion.createGlideEngine())
                    .isDisplayCamera(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // A pick of fewer than 2 images changes nothing and only shows a
                            // toast.
                            if (result.size() > 1) {
                                // When isSelectFile is set, the piece count follows the pick; for
                                // example, 5 images rebuild straight layouts for 5. Otherwise the
                                // layout keeps its count while the bitmap list follows the pick
                                // size.
                                if (isSelectFile) {
                                    puzzleFileCount = result.size();
                                    initData();
                                }
                                List<String> mData = new ArrayList<>();
                                for (LocalMedia media : result) {
                                    // Each real path is wrapped in a file Uri, so getRealFilePath
                                    // takes its file-scheme branch and returns that path.
                                    File file = new File(media.getRealPath());
                                    Uri contentUri = Uri.fromFile(file);

                                    mData.add(getRealFilePath(HpPuzzleEditActivity.this, contentUri));
                                }
                                setInData(mData);
                            } else {
                                Toast.makeText(HpPuzzleEditActivity.this, "最少选择2个文件", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });


            return null;

        });
    }

    /**
     * Decodes the placeholder once per piece, giving a separate bitmap for each of the
     * puzzleFileCount pieces.
     */
    private void loadPhotoFromRes() {
        mBitmaps = new ArrayList<>();
        Resources res = getResources();
        for (int i = 0; i < puzzleFileCount; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.module_hp_puzzle_bg_pic);
            mBitmaps.add(bitmap);
        }
        loadPhoto();
    }

    private void loadPhoto() {
        // Clearing first keeps pieces from an earlier load out of the new set.
        binding.puzzleView.clearPieces();
        binding.puzzleView.addPieces(mBitmaps);
    }

    private void setInData(List<String> Datas) {
        mBitmaps = new ArrayList<>();
        for (int i = 0; i < Datas.size(); i++) {
            // A file that cannot be decoded is replaced by the placeholder bitmap.
            Bitmap bitmap = decodeSampledFile(Datas.get(i));
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.module_hp_puzzle_bg_pic);
            }
            mBitmaps.add(bitmap);
        }
        loadPhoto();
    }

    /**
     * A bounds-only pass reads the image size, then the full decode is downsampled by powers of
     * two. Halving continues while both halved sides stay at or above the screen width. Example
     * with a 1080 px wide screen and a 4000x3000 image: sample 2 gives 2000x1500 and passes,
     * sample 4 gives 1000 < 1080 and stops, so the image decodes at about 2000x1500. For an
     * undecodable file the bounds are not positive, the loop never runs, and the second decode
     * yields null.
     */
    private Bitmap decodeSampledFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int reqSize = getResources().getDisplayMetrics().widthPixels;
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqSize
                && options.outHeight / (inSampleSize * 2) >= reqSize) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Converts a Uri to a filesystem path. A null Uri gives null. A Uri with no scheme or a file
     * scheme gives its path. A content Uri gives the MediaStore DATA column of the first row, or
     * null when there is no row or column. Any other scheme gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context
                    .getContentResolver()
                    .query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null,
                            null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 保存图片
     */
    private void saveImg() {
        // The snapshot is taken only inside the gallery-permission callback.
        AllowPermissionUseCase.useGallery(HpPuzzleEditActivity.this, "媒体库", "请开启必要权限", () -> {

            // Handling is cleared and the view invalidated before the cache is built, so the
            // snapshot is drawn from the view after clearHandling.
            binding.puzzleView.clearHandling();
            binding.puzzleView.invalidate();
            binding.puzzleView.setDrawingCacheEnabled(true);
            binding.puzzleView.buildDrawingCache();
            Bitmap bitmap = binding.puzzleView.getDrawingCache();
            // The image is taken from the cache before destroyDrawingCache is called.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
            binding.puzzleView.destroyDrawingCache();
            try {
                // A failed write is only logged; the user sees no message.
                DownBitmap.saveBitmap2File(HpPuzzleEditActivity.this, bitmap, null, ".jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in initView.
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
