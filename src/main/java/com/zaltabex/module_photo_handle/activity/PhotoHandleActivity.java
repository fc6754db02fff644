/*
 * Lets the user mark spots on an image and sends them to a remote service through PiCupClient so
 * they can be erased. Touch spots arrive as EventShuiyinEntity events on EventBus; the activity
 * registers in onCreate and unregisters in onDestroy. Each successful result URL is appended to a
 * history list, and undo and redo move through that list by index, downloading each entry off the
 * main thread. Save writes the bitmap currently shown in the drawing view to the gallery.
 */
package com.zaltabex.module_photo_handle.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.module_photo_handle.R;
import com.zaltabex.module_photo_handle.databinding.ActivityPhotoHandle2Binding;
import com.zaltabex.module_photo_handle.other.BitmapNewUtils;
import com.zaltabex.module_photo_handle.other.EventShuiyinEntity;
import com.zaltabex.module_photo_handle.picup.PiCupClient;
import com.zaltabex.module_photo_handle.picup.ShuiYinPhotoParameter;
import com.zaltabex.module_photo_handle.picup.ShuiYinPhotoResult;
import com.ijj.tookit.file.IFileUtils;
import com.ijj.tookit.file.IImageType;
import com.dorvevo.common.mvvm.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoHandleActivity extends BaseActivity {

    private ActivityPhotoHandle2Binding binding;

    /**
     * Package-private so the ARouter injector can write it, and it must be set before
     * initPaintMode decodes the file.
     */
    String photoPath = "";

    /**
     * Becomes true once handlePhoto receives any response, whether success or error, and the save
     * button checks it first.
     */
    private boolean canSave;

    /**
     * Width in dp, converted to px with dp2px both for the pen size and for the squares that
     * onEvent records, so a width of 50 gives 50dp squares.
     */
    private float drawPathWidth = 50;

    /**
     * Created while the activity is being built on the main thread, so the Runnables posted to it
     * run on the UI thread, where the drawing view may be touched.
     */
    private Handler handler = new Handler();

    /**
     * Collects every touched square from onEvent, and handlePhoto sends the whole list in each
     * request.
     */
    private List<ShuiYinPhotoParameter.PhotoPosition> photoPositionList = new ArrayList<>();
    /**
     * Result URLs in the order they succeeded; currentIndex points at the entry currently shown.
     */
    private List<String> imageUrlList = new ArrayList<>();
    /**
     * Option labels, in the same order as imageViews, so changeDrawOptions can reset both arrays
     * together.
     */
    private TextView[] textViews = null;
    private ImageView[] imageViews = null;
    /**
     * Position in imageUrlList of the result on screen, held at 0 while the list is empty.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoHandle2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must come before initPaintMode, because that method decodes the file at
        // photoPath.
        ARouter.getInstance().inject(this);
        // The check avoids registering twice, because EventBus rejects a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ToastUtils.showLong("您可以点击下方3个选项选择不同涂抹半径，触摸选择区域再点击按钮进行去水印！");
        initPaintMode();

        bindListener();
    }

    private void initPaintMode() {
        // Decodes the original file at full size, and BitmapFactory.decodeFile returns null if the
        // file cannot be decoded.
        binding.drawingview.loadImage(BitmapFactory.decodeFile(photoPath));
        binding.drawingview.setVisibility(View.VISIBLE);
        binding.drawingview.initializePen();
        binding.drawingview.setPenSize(SizeUtils.dp2px(drawPathWidth));
        binding.drawingview.setPenColor(Color.parseColor("#F179FF"));
    }

    private void bindListener() {
        // The arrays must be filled before any option click, because changeDrawOptions loops over
        // them.
        textViews = new TextView[]{binding.tvDeleteObject, binding.tvEliminatePen, binding.tvEliminateFlaw};
        imageViews = new ImageView[]{binding.ivDeleteObject, binding.ivEliminatePen, binding.ivEliminateFlaw};

        binding.llDeleteObject.setOnClickListener(onClickListener);
        binding.llEliminatePen.setOnClickListener(onClickListener);
        binding.llEliminateFlaw.setOnClickListener(onClickListener);


        binding.tvHandlePhoto.setOnClickListener(onClickListener);
        binding.ivUndo.setOnClickListener(onClickListener);
        binding.ivRedo.setOnClickListener(onClickListener);
        binding.tvSave.setOnClickListener(onClickListener);
        binding.ivBack.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves every button and branches on the clicked view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_handle_photo) {
                //去水印
                handlePhoto();
            } else if (v.getId() == R.id.tv_save) {
                //保存图片
                if (canSave) {
                    // Saves whatever the drawing view shows at that moment, which may be an older
                    // entry reached through undo.
                    saveBitmapToLocal(binding.drawingview.getImageBitmap());
                } else {
                    ToastUtils.showShort("请先对图片进行处理！");
                }
            } else if (v.getId() == R.id.ll_delete_object) {
                //删除物体
                changeDrawOptions(50, false, binding.tvDeleteObject, binding.ivDeleteObject);
            } else if (v.getId() == R.id.ll_eliminate_pen) {
                //消除笔
                changeDrawOptions(10, false, binding.tvEliminatePen, binding.ivEliminatePen);
            } else if (v.getId() == R.id.ll_eliminate_flaw) {
                //消除瑕疵
                changeDrawOptions(30, true, binding.tvEliminateFlaw, binding.ivEliminateFlaw);
            } else if (v.getId() == R.id.iv_undo) {
                // For example, at index 0 the decrement gives -1, which is clamped back to 0, and
                // the click shows a hint and loads nothing.
                currentIndex--;
                if (currentIndex < 0) {
                    currentIndex = 0;
                    ToastUtils.showShort("当前是第一次处理后的图片！");
                    return;
                }
                // The bitmap is fetched on a plain thread and then posted to the main-thread
                // handler, because loadImage touches the view; the thread reads currentIndex only
                // when it runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapNewUtils.getBitmap(imageUrlList.get(currentIndex));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.drawingview.loadImage(bitmap);
                            }
                        });
                    }
                }).start();
            } else if (v.getId() == R.id.iv_redo) {
                // For example, with 3 results at index 2, the increment gives 3, which is not less
                // than the size, so the index goes back to 2 and nothing is loaded.
                currentIndex++;
                if (currentIndex >= imageUrlList.size()) {
                    currentIndex = imageUrlList.size() - 1;
                    ToastUtils.showShort("已经是最新处理后的图片了！");
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapNewUtils.getBitmap(imageUrlList.get(currentIndex));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.drawingview.loadImage(bitmap);
                            }
                        });
                    }
                }).start();
            } else if (v.getId() == R.id.iv_back) {
                finish();
            }
        }
    };

    /**
     * drawPathWidth:涂抹区域宽度
     */
    private void changeDrawOptions(float drawPathWidth, boolean moveStatus, TextView textView, ImageView imageView) {
        // Stores the dp width so that squares recorded after this click use the new size.
        this.drawPathWidth = drawPathWidth;
        binding.drawingview.setPenSize(SizeUtils.dp2px(this.drawPathWidth));
        binding.drawingview.setMoveStatus(moveStatus);
        // Every option is first reset to the neutral colour, and then only the chosen one is
        // highlighted.
        for (TextView itemTextView : textViews) {
            itemTextView.setTextColor(Color.parseColor("#333333"));
        }
        for (ImageView itemImageView : imageViews) {
            itemImageView.setColorFilter(Color.parseColor("#333333"));
        }
        textView.setTextColor(Color.parseColor("#3ACB8E"));
        imageView.setColorFilter(Color.parseColor("#3ACB8E"));

    }

    private void handlePhoto() {
        // At least one touched square is needed; otherwise the user only gets a hint.
        if (photoPositionList.size() > 0) {
            // The progress bar stays visible until onNext or onError hides it.
            binding.progressbar.setVisibility(View.VISIBLE);
            ShuiYinPhotoParameter shuiYinPhotoParameter = new ShuiYinPhotoParameter();
            shuiYinPhotoParameter.setRectangles(photoPositionList);
            // Always encodes the original file at photoPath, not the image currently shown, and
            // removes line breaks from the Base64 text before sending it.
            String imgBase64 = BitmapNewUtils.bitmapToBase64(BitmapFactory.decodeFile(photoPath)).replace("\n", "");
            shuiYinPhotoParameter.setBase64(imgBase64);
            shuiYinPhotoParameter.setMaskBase64("");
            // Wraps the callback-based client in an Observable, so the request starts on the io
            // scheduler and the results are handled on the main thread.
            Observable.create(new ObservableOnSubscribe<ShuiYinPhotoResult>() {
                @Override
                public void subscribe(ObservableEmitter<ShuiYinPhotoResult> emitter) throws Exception {
                    PiCupClient.getInstance().postShuiYinPhoto(PhotoHandleActivity.this, shuiYinPhotoParameter, new PiCupClient.Callback() {
                        @Override
                        public void onResult(ShuiYinPhotoResult result) {
                            // A result code of 0 counts as success; any other code becomes an
                            // error that carries the service's message.
                            if (result.getCode() == 0) {
                                emitter.onNext(result);
                            } else {
                                emitter.onError(new Exception(result.getMsg()));
                            }
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            emitter.onError(new Exception(errorMsg));
                        }
                    });
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShuiYinPhotoResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ShuiYinPhotoResult shuiYinPhotoResult) {
                    // On success the marks are cleared, and the new URL is appended and made
                    // current; for example, with 2 URLs already stored, the index becomes 2.
                    canSave = true;
                    binding.progressbar.setVisibility(View.GONE);
                    binding.drawingview.clear();
                    ToastUtils.showShort("去水印成功！");
                    //以url地址保存图片
                    imageUrlList.add(shuiYinPhotoResult.getData().getImageUrl());
                    currentIndex = imageUrlList.size() - 1;
                    // The returned image is downloaded in the background and then loaded on the UI
                    // thread through the handler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapNewUtils.getBitmap(shuiYinPhotoResult.getData().getImageUrl());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.drawingview.loadImage(bitmap);
                                }
                            });
                        }
                    }).start();
                }

                @Override
                public void onError(Throwable e) {
                    // The error path also sets canSave, hides the progress bar and clears the
                    // marks, just as success does, but it adds no history entry.
                    if (e != null) {
                        ToastUtils.showShort("去水印失败！");
                    }
                    canSave = true;
                    binding.progressbar.setVisibility(View.GONE);
                    binding.drawingview.clear();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            ToastUtils.showShort("请先选择去水印区域！");
        }
    }

    /**
     * 保存图片
     */
    private void saveBitmapToLocal(Bitmap bitmap) {
        // Writes a PNG copy with saveBitmap2Png, then copies the image to the gallery, and the
        // screen closes only when the gallery save returns true.
        IFileUtils.Companion.getInstance().saveBitmap2Png(bitmap);
        boolean isSave = IFileUtils.Companion.getInstance().saveBitmap2Gallery(bitmap, IImageType.PNG);
        if (isSave) {
            ToastUtils.showShort("图片已经保存在相册中");
            finish();
        }
    }


    // Records each touched area as a square of the current pen width
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventShuiyinEntity eventEntity) {
        // Runs on the main thread, takes x and y from the event as they are, and converts the
        // current dp width to px for both sides of the square.
        ShuiYinPhotoParameter.PhotoPosition photoPosition = new ShuiYinPhotoParameter.PhotoPosition();
        photoPosition.setWidth(SizeUtils.dp2px(drawPathWidth));
        photoPosition.setHeight(SizeUtils.dp2px(drawPathWidth));
        photoPosition.setX(eventEntity.getX());
        photoPosition.setY(eventEntity.getY());
        photoPositionList.add(photoPosition);
        LogUtils.e("onEvent:---->" + photoPosition.toString() + "------>" + drawPathWidth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further touch events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
